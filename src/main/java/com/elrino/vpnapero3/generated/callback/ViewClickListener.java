/*
 * Turns clicks into server-type choices on the servers screen. Each listener keeps an action
 * number and a target binding. On a click it reads the binding's mViewModel and writes into
 * selectedType. Actions other than 1 and 2 do nothing, and a null view model leaves the choice
 * unchanged.
 */
package com.elrino.vpnapero3.generated.callback;

import android.view.View;

import com.elrino.vpnapero3.databinding.AbstractServersBinding;
import com.elrino.vpnapero3.databinding.FragmentServersBinding;
import com.elrino.vpnapero3.ui.servers.ServersViewModel;

public final class ViewClickListener implements View.OnClickListener {

    public interface ClickTarget {
    }

    public final int action;
    public final ViewClickListener.ClickTarget target;

    public ViewClickListener(ViewClickListener.ClickTarget target, int actionId) {
            this.target = target;
        this.action = actionId;
    }

    @Override
    public void onClick(View view) {
        // The target must be a FragmentServersBinding; any other ClickTarget makes this cast throw
        // ClassCastException before the action is checked.
        AbstractServersBinding binding = (FragmentServersBinding) target;
        // Action 1 selects type 2, action 2 selects type 3.
        if (action != 1) {
            if (action == 2) {
                ServersViewModel viewModel = binding.mViewModel;
                if (viewModel != null) {
                    viewModel.selectedType.setValue(3);
                }
            }
        } else {
            ServersViewModel viewModel = binding.mViewModel;
            if (viewModel != null) {
                viewModel.selectedType.setValue(2);
            }
        }
    }
}
