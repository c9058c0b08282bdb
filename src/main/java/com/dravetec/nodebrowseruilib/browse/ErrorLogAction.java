/*
 * RxJava error callback that logs each throwable it receives. A non-Throwable argument makes call
 * throw ClassCastException.
 */
package com.dravetec.nodebrowseruilib.browse;

import rx.functions.Action1;
import util.log.AppLog;

class ErrorLogAction
	implements Action1
{

	final NodeBrowseActivity activity;

	ErrorLogAction(NodeBrowseActivity activity)
	{
		this.activity = activity;
	}

	public void onError(Throwable throwable)
	{
		AppLog.error(throwable, "Error!");
	}

	public void call(Object obj)
	{
		onError((Throwable)obj);
	}
}
