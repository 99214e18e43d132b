package com.evneren.miaomiaodai.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Screen setup read by DataBindingActivity: layout, toolbar, loading target and colours
 * (resource ids; -1 means not set).
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface ActivityFragmentInject {
    /**
     * Runtime retention lets getAnnotation read these values. contentViewId has no -1 check, so
     * every screen must set it.
     */
    int contentViewId() default -1;

    int toolbarTitle() default -1;

    int loadingTargetView() default -1;

    int statusBarColor() default -1;

    int toolbarBgColor() default -1;

    int backDrawable() default -1;
}
