/*
 * An empty class with no fields or methods; instances carry only their type.
 */
package com.evneren.miaomiaodai.model.entity;

public class PayConfirmSmsEntity {
}
