package com.evneren.miaomiaodai.di.scope;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

/************************************************************
 * Describe:fragment的刀鞘
<p>***********************************************************/
@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface FragmentScope {


}
