package com.ixvelor.android.LeziyouNew;

import static org.robolectric.Shadows.shadowOf;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.util.ReflectionHelpers;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.sdksandbox.flags.FakeFeatureFlagsImpl;
import com.android.sdksandbox.flags.FeatureFlagsImpl;
import com.android.sdksandbox.flags.Flags;
import com.j256.ormlite.android.apptools.OpenHelperManager;

import standin.StandInServer;

/** Runs the app under Robolectric as a device would: the stand-in server, mounted storage, a fresh database helper. */
public class AppHost {

	public static void prepare() throws Exception {
		StandInServer.start();
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		OpenHelperManager.setHelper(null);
		// MainActivity embeds its home tab through LocalActivityManager, whose launch would ask the SDK
		// sandbox service, which Robolectric lacks: no sandboxed activities here
		FakeFeatureFlagsImpl flags = new FakeFeatureFlagsImpl(new FeatureFlagsImpl());
		flags.setFlag(Flags.FLAG_SANDBOX_ACTIVITY_SDK_BASED_CONTEXT, false);
		ReflectionHelpers.setStaticField(Flags.class, "FEATURE_FLAGS", flags);
	}

	/** Starts the intent's activity and each one it starts in turn, until one of the given class has shown for a while. */
	public static Activity follow(Intent intent, Class<?> until) throws Exception {
		Activity current = null;
		int shown = 0;
		for (int i = 0; i < 400 && shown < 40; i++) {
			if (intent != null) {
				current = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent)
						.setup().get();
			}
			idle(50);
			shown = until.isInstance(current) ? shown + 1 : 0;
			intent = shadowOf(current).getNextStartedActivity();
		}
		if (!until.isInstance(current)) {
			throw new AssertionError("did not reach " + until.getSimpleName() + ", stopped at " + current);
		}
		return current;
	}

	public static void idle(long millis) throws InterruptedException {
		shadowOf(Looper.getMainLooper()).idle();
		Thread.sleep(millis);
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** The texts shown in the view's tree, in order. */
	public static String texts(View view) {
		StringBuilder texts = new StringBuilder();
		if (view.getVisibility() != View.VISIBLE) {
			return "";
		}
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			texts.append(" [").append(((TextView) view).getText()).append(']');
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				texts.append(texts(((ViewGroup) view).getChildAt(i)));
			}
		}
		return texts.toString();
	}
}
