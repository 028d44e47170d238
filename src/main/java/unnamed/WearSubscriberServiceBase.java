package unnamed;

import com.google.android.gms.wearable.WearableListenerService;
import com.ralnevik.workoutapp.data.wear.WearSubscriberService;

/**
 * Hilt-style base of WearSubscriberService: injects the service once, before
 * WearableListenerService.onCreate runs. Until the app graph (AppComponents, whose
 * WearSubscriberMembersInjector sets wearDataItemProcessor and scheduleRepository) injects
 * services, the collaborators come from Injection.
 */
public abstract class WearSubscriberServiceBase extends WearableListenerService {
    public boolean injected = false;

    public void inject() {
        if (!injected) {
            injected = true;
            WearSubscriberService service = (WearSubscriberService) this;
            service.wearDataItemProcessor = Injection.provideWearDataItemProcessor(this);
            service.scheduleRepository = Injection.provideScheduleRepository();
            service.compositeFitnessManager = Injection.provideCompositeFitnessManager();
        }
    }

    @Override
    public void onCreate() {
        inject();
        super.onCreate();
    }
}
