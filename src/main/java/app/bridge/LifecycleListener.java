/*
 * Show, hide and cancel callbacks with no arguments and no enforced order.
 */
package app.bridge;

public interface LifecycleListener {

    public void onShow();

    public void onHide();

    public void onCancel();
}
