// Stand-in for Fabric (com.io.fabric.sdk.android): a kit that Fabric.with starts.
package com.io.fabric.sdk.android;

public abstract class Kit {
}
