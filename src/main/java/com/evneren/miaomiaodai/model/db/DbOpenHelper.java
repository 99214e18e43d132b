/*
 * An empty class marked @Singleton, so an injector keeps one shared instance.
 */
package com.evneren.miaomiaodai.model.db;

import javax.inject.Singleton;

@Singleton
public class DbOpenHelper {
}
