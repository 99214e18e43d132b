/*
 * An empty type passed to DbHelper.saveQuestion; it has no fields to store.
 */
package com.evneren.miaomiaodai.model.entity;

public class SplashEntity {

}
