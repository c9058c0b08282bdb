/*
 * RxJava action that logs each emitted node and shows it in the activity.
 */
package com.dravetec.nodebrowseruilib.browse;

import com.dravetec.nodelib.data.Node;

import rx.functions.Action1;
import util.log.AppLog;

class ShowNodeAction
	implements Action1
{

	final NodeBrowseActivity activity;

	ShowNodeAction(NodeBrowseActivity activity)
	{
		this.activity = activity;
	}

	public void showNodeSafely(Node node)
	{
		AppLog.debug("call:" + node);
		// Exceptions from showNode are logged here instead of propagating out of the callback.
		try
		{
			activity.showNode(node);
		}
		catch (Exception exception)
		{
			AppLog.error(exception, "Exception in showNode()");
		}
	}

	public void call(Object obj)
	{
		showNodeSafely((Node)obj);
	}
}
