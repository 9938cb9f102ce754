// Stand-in for the support library's menu inflater (f): the platform's MenuInflater does the work.
package android.support.v7.internal.view;

import android.content.Context;
import android.view.MenuInflater;

public class f extends MenuInflater {

	public f(Context context) {
		super(context);
	}
}
