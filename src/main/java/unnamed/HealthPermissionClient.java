/*
 * Client for a bound permission service. Each public method packs its arguments, gives execute a
 * lambda that calls the matching remote method with a callback wrapper, and returns the resulting
 * ResultFuture. Every remote call sends a client context built from the package name, a fixed
 * number, the package version and the current locales. The static call helpers are the lambda
 * bodies, and each takes the client as an explicit argument.
 */
package unnamed;

import android.content.Context;
import android.os.RemoteException;

import androidx.health.platform.client.permission.Permission;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Objects;
import java.util.Set;

public final class HealthPermissionClient extends ClientBase<PermissionService> implements PermissionsClient {
   public final Context context;
   public final String packageName;

   public HealthPermissionClient(Context context, ClientOptions options) {
      // When no executor configuration is given, one is created from the context.
      this(context, options, ExecutorConfigs.Companion.create(context));
   }

   public HealthPermissionClient(Context context, ClientOptions options, ExecutorConfig executorConfig) {
      // The two method references convert between a raw binder and the PermissionService
      // interface.
      super(options, executorConfig, PermissionService.Stub::asInterface, PermissionService::asBinder);
      this.context = context;
      // The package name is read once and reused in every client context.
      this.packageName = context.getPackageName();
   }

   @Override
   public ResultFuture<Set<PermissionEntry>> requestPermissions(Set<PermissionEntry> permissions) {
      // Math.min(1, 5) evaluates to 1, so this call passes the same first argument to execute as
      // the other two methods.
      ResultFuture future = this.execute(Math.min(1, 5), (service, callback) -> callRequestPermissions(this, permissions, service, callback));
      return future;
   }

   public static void callRequestPermissions(HealthPermissionClient client, Set permissions, PermissionService service, ResultCallback callback) throws RemoteException {
      SerializedWorkoutData requestContext = client.createClientContext();
      Iterable entries = (Iterable) permissions;
      // Each PermissionEntry is wrapped in a Permission before the list is copied and sent.
      Collection<Permission> permissionList = new ArrayList<>(IterableSizes.sizeOrDefault(entries, 10));
      for (PermissionEntry entry : (Iterable<PermissionEntry>) entries) {
         permissionList.add(new Permission(entry));
      }

      // requireNonNull is evaluated before the remote call, so a null callback throws and nothing
      // is sent.
      service.requestPermissions(requestContext, CollectionCopies.toList(permissionList), new RequestPermissionsCallback(Objects.requireNonNull(callback)));
   }

   public static void callGetGrantedPermissions(HealthPermissionClient client, GrantedPermissionsRequest request, PermissionService service, ResultCallback callback) throws RemoteException {
      service.getGrantedPermissions(client.createClientContext(), request, new GetGrantedPermissionsCallback(Objects.requireNonNull(callback)));
   }

   @Override
   public ResultFuture<List<String>> getGrantedPermissions(List<RequestedPermission> permissionTypes) {
      // The requested types are wrapped in one request object before execute, and the lambda
      // captures that object.
      GrantedPermissionsRequest request = new GrantedPermissionsRequest(permissionTypes);
      ResultFuture future = this.execute(1, (service, callback) -> callGetGrantedPermissions(this, request, service, callback));
      return future;
   }

   public static void callUpdatePermissions(HealthPermissionClient client, DualListHolder argument, PermissionService service, ResultCallback callback) throws RemoteException {
      service.updatePermissions(client.createClientContext(), argument, new UpdatePermissionsCallback(Objects.requireNonNull(callback)));
   }

   @Override
   public ResultFuture<UnitValue> updatePermissions(List<PermissionChange> granted, List<PermissionChange> revoked) {
      // Granted and revoked changes travel together as one DualListHolder argument.
      DualListHolder argument = new DualListHolder(granted, revoked);
      ResultFuture future = this.execute(1, (service, callback) -> callUpdatePermissions(this, argument, service, callback));
      return future;
   }

   // Context sent along with every call to the permission service.
   public final SerializedWorkoutData createClientContext() {
      // Built anew on each call, so the package version and the locales are read at call time. A
      // null package name throws NullPointerException.
      return new SerializedWorkoutData(Objects.requireNonNull(this.packageName), 112, PackageInfos.versionOf(this.context), Locales.currentLocales());
   }
}
