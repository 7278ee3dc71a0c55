package unnamed;

/** The choices of a confirm dialog. */
public interface AdConfirmListener {
    void onClose();

    void onCancel();

    void onConfirm();
}
