/*
 * Wraps a Context to answer package-manager queries, chiefly whether the current Binder caller is
 * an instant app.
 */
package app.storage;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager.NameNotFoundException;
import android.os.Binder;
import android.os.Process;

import platform.VersionUtil;

public final class PackageQueryHelper {

   /**
    * A caller with this process's uid goes through the cached DuplicateFileRemover check; another
    * uid is resolved to a package name on Android O and later, and false is returned before O or
    * when no name is found.
    */
   public final boolean isCallerInstantApp() {
      int callingUid = Binder.getCallingUid();
      int myUid = Process.myUid();
      Context context = this.context;
      if (callingUid == myUid) {
         return DuplicateFileRemover.isInstantApp(context);
      }
      if (VersionUtil.isAtLeastO()) {
         String nameForUid = context.getPackageManager().getNameForUid(Binder.getCallingUid());
         if (nameForUid != null) {
            return context.getPackageManager().isInstantApp(nameForUid);
         }
      }
      return false;
   }

   public PackageQueryHelper(Context context) {
      this.context = context;
   }

   /**
    * The arguments take flags first and then the package name, the reverse of the PackageManager
    * call they forward to.
    */
   public final ApplicationInfo getAppInfo(int flags, String packageName) throws NameNotFoundException {
      return this.context.getPackageManager().getApplicationInfo(packageName, flags);
   }

   public final PackageInfo getPackageInfo(int flags, String packageName) throws NameNotFoundException {
      return this.context.getPackageManager().getPackageInfo(packageName, flags);
   }

   public final Context context;
}
