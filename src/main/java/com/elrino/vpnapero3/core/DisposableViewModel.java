package com.elrino.vpnapero3.core;

import androidx.lifecycle.ViewModel;

/**
 * Holds disposables that are disposed when the view model is cleared.
 */

public class DisposableViewModel extends ViewModel {

    public io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();

    @Override
    public void onCleared() {
        // The disposables are released before super.onCleared, which is the last callback the view
        // model gets.
        disposables.dispose();
        super.onCleared();
    }
}
