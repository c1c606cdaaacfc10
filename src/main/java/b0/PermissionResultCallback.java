/*
 * Callback interface that delivers a permission request's code, permissions and grant results.
 */
package b0;

public interface PermissionResultCallback {
    void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);
}
