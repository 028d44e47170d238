/*
 * Client on the jw2 base for the service named by the IClientTelemetryService descriptor and
 * reached through the START action. It passes fixed arguments to the base constructor and takes
 * its extra Bundle from the aw7 provider.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

public final class TelemetryClient extends jw2
{
	public final aw7 configProvider;

	public TelemetryClient(Context context, Looper looper, ie0 connectionCallbacks, aw7 configProvider, yz0 connectionFailedListener, g45 clientSettings) {
		super(
				context,
				looper,
				270,
				connectionCallbacks,
				connectionFailedListener,
				clientSettings
		);
		this.configProvider = configProvider;
	}

	@Override
	public final Bundle E() {
		// The bundle comes from configProvider.b() on every call and is not cached here.
		return configProvider.b();
	}

	@Override
	public final String I() {
		return "com.google.android.gms.common.internal.service.IClientTelemetryService";
	}

	@Override
	public final String J() {
		return "com.google.android.gms.common.telemetry.service.START";
	}

	@Override
	public final boolean M() {
		return true;
	}

	@Override
	public final int q() {
		return 203400000;
	}

	@Override
	public final IInterface w(IBinder iBinder) {
		if (iBinder == null) {
			return null;
		} else {
			IInterface iInterface = iBinder.queryLocalInterface("com.google.android.gms.common.internal.service.IClientTelemetryService");
			// A local interface that is already a dd9 is used directly; any other result,
			// including null, gets the binder wrapped in a new dd9.
			return (IInterface)(iInterface instanceof dd9 ? iInterface : new dd9(iBinder));
		}
	}

	@Override
	public final db2[] z() {
		return rc9.b;
	}
}
