// Stand-in for support-v4's Fragment (excluded from arouter-api), which ARouter tests route targets against; the app's fragments are androidx ones.
package android.support.v4.app;

import android.os.Bundle;

public class Fragment {
    private Bundle arguments;

    public void setArguments(Bundle args) {
        arguments = args;
    }
}
