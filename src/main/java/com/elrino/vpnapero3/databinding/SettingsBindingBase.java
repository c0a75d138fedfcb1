/*
 * Declares typed view fields for the settings screen, filled once in the constructor and final
 * afterwards. SettingsBinding supplies every view by position, so the parameter order here must
 * line up with its casts. Swapping two ConstraintLayout parameters would still compile but would
 * wire the wrong row.
 */
package com.elrino.vpnapero3.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Base for the settings screen binding. It keeps only the back button and the clickable rows as
 * fields. The icons, arrows and titles passed to the constructor are accepted but not stored.
 */
public abstract class SettingsBindingBase extends ViewDataBinding {
    @NonNull
    public final ImageView btnBack;
    /**
     * Rows come from these slots: ctlSelectCountry 3, ctlAppLock 7, ctlGetPremium 11, ctlFeedBack
     * 15, ctlRateUs 19, ctlShare 23, ctlPolicy 27.
     */
    @NonNull
    public final ConstraintLayout ctlAppLock;
    @NonNull
    public final ConstraintLayout ctlFeedBack;
    @NonNull
    public final ConstraintLayout ctlGetPremium;
    @NonNull
    public final ConstraintLayout ctlPolicy;
    @NonNull
    public final ConstraintLayout ctlRateUs;
    @NonNull
    public final ConstraintLayout ctlSelectCountry;
    @NonNull
    public final ConstraintLayout ctlShare;
    /**
     * After btnBack, parameters are grouped by type (seven ConstraintLayouts, fourteen ImageViews,
     * eight TextViews) and are alphabetical by name within each group, which is the order
     * SettingsBinding's casts follow.
     */
    public SettingsBindingBase(Object _bindingComponent, View _root,
            int _localFieldCount, ImageView btnBack,
            ConstraintLayout ctlAppLock, ConstraintLayout ctlFeedBack,
            ConstraintLayout ctlGetPremium, ConstraintLayout ctlPolicy,
            ConstraintLayout ctlRateUs, ConstraintLayout ctlSelectCountry,
            ConstraintLayout ctlShare, ImageView imgAppLock, ImageView imgArrowRight,
            ImageView imgArrowRightAppLock, ImageView imgArrowRightFeedBack,
            ImageView imgArrowRightPolicy, ImageView imgArrowRightPremium,
            ImageView imgArrowRightRateUs, ImageView imgArrowRightShare,
            ImageView imgCountrySelect, ImageView imgFeedBack, ImageView imgGetPremium,
            ImageView imgPolicy, ImageView imgRateUs, ImageView imgShare,
            TextView txtTitleAppLock, TextView txtTitleFeedBack, TextView txtTitleGetPremium,
            TextView txtTitlePolicy, TextView txtTitleRateUs, TextView txtTitleSelectCountry,
            TextView txtTitleSetting, TextView txtTitleShare) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnBack = btnBack;
        this.ctlAppLock = ctlAppLock;
        this.ctlFeedBack = ctlFeedBack;
        this.ctlGetPremium = ctlGetPremium;
        this.ctlPolicy = ctlPolicy;
        this.ctlRateUs = ctlRateUs;
        this.ctlSelectCountry = ctlSelectCountry;
        this.ctlShare = ctlShare;
    }

}
