package permission;

/**
 * A permission request held back while the screen explains why it is needed; proceed() sends it
 * once the user agrees.
 */
public interface PermissionCallback {

    void proceed();
}
