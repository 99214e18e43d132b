/*
 * An empty class whose only content is its type, usable as an event marker.
 */
package com.evneren.miaomiaodai.model.entity;

public class MainUpdateEvent {
}
