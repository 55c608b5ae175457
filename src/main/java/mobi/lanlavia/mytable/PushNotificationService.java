package mobi.lanlavia.mytable;

public class PushNotificationService 
	extends com.codename1.impl.android.PushNotificationService
{
    @Override
    public com.codename1.push.PushCallback getPushCallbackInstance() {
        // Only a foreground app gets the controller. Otherwise null is returned, and null is also
        // returned when the controller is not a PushCallback.
        if(MyApplicationStub.isInForeground()) {
            MyTableApp app = MyApplicationStub.getController();
            if(app instanceof com.codename1.push.PushCallback) {
                return (com.codename1.push.PushCallback)app;
            }
        }
        return null;
    }

    @Override
    public Class getStubClass() {
      return MyApplicationStub.class;
    }

}
