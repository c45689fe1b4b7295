// Stand-in for Fabric (io.fabric.sdk.android): a kit that Fabric.with starts.
package io.fabric.sdk.android;

/**
 * Empty here; Fabric's Kit declares abstract getIdentifier, getVersion and doInBackground.
 */
public abstract class Kit {
}
