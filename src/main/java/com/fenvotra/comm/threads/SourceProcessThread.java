package com.fenvotra.comm.threads;

/**
 * Runs one source on the app's thread pool: the blocking call, then the message to its handler.
 */
public class SourceProcessThread implements java.util.concurrent.Callable<Object> {

	private final ISource source;

	public SourceProcessThread(ISource source) {
		this.source = source;
	}

	@Override
	public Object call() throws Exception {
		source.CallSource();
		source.sendMessage();
		return source.getResult();
	}
}
