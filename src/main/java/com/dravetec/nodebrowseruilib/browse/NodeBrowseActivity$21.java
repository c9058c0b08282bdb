package com.dravetec.nodebrowseruilib.browse;

import rx.functions.Action1;
import util.log.AppLog;

class NodeBrowseActivity$21
	implements Action1
{

	final NodeBrowseActivity activity;

	NodeBrowseActivity$21(NodeBrowseActivity nodebrowseactivity)
	{
		activity = nodebrowseactivity;
	}

	/**
	 * Logs the error from the stream and does nothing more.
	 */
	public void onError(Throwable throwable)
	{
		AppLog.error(throwable, "Error!");
	}

	public void call(Object obj)
	{
		onError((Throwable)obj);
	}
}
