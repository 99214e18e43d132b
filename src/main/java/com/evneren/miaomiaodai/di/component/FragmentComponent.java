/*
 * Fragment-scoped Dagger component that depends on AppComponent and exposes the Activity bound in
 * FragmentModule.
 */
package com.evneren.miaomiaodai.di.component;

import android.app.Activity;

import com.evneren.miaomiaodai.di.module.FragmentModule;
import com.evneren.miaomiaodai.di.scope.FragmentScope;

import dagger.Component;

@FragmentScope
@Component(dependencies = AppComponent.class, modules = FragmentModule.class)
public interface FragmentComponent {

    Activity getActivity();

}
