package com.evneren.miaomiaodai.di.qualifier;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

/************************************************************
 *  Describe:主站网关
<p>***********************************************************/
@Qualifier
@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface LoanMainUrl {


}
