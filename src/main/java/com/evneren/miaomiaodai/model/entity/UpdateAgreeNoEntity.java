/*
 * Data type of updateCardAgreeNo replies; with no fields, it exposes no payload.
 */
package com.evneren.miaomiaodai.model.entity;

public class UpdateAgreeNoEntity {
}
