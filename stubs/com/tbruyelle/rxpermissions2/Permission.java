/* Small working replacement for rxpermissions2's Permission: whether one permission is granted. */
package com.tbruyelle.rxpermissions2;

public class Permission {
    /**
     * The library's Permission also carries the permission name and a rationale flag; this one
     * holds only the result.
     */
    public final boolean granted;

    public Permission(boolean granted) {
        this.granted = granted;
    }
}
