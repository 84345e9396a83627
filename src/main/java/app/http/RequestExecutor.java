/*
 * Runs request tasks on one lazily created, process-wide pool of two threads. The pool is built on
 * first use, and the volatile field plus the second null check under the class lock make sure only
 * one pool is ever created.
 */
package app.http;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class RequestExecutor {
	public static final int POOL_SIZE = 2;
	public static volatile ExecutorService executor;
	public static void execute(Runnable task) {
		getExecutor().execute(task);
	}
	public static ExecutorService getExecutor() {
		if (executor == null) {
			synchronized (RequestExecutor.class) {
				if (executor == null) {
					// Core and max size are both two and the queue is unbounded, so extra tasks
					// wait in order rather than being rejected.
					executor = new ThreadPoolExecutor(POOL_SIZE, POOL_SIZE, 0L, TimeUnit.MILLISECONDS,
						new LinkedBlockingQueue<Runnable>(), new NamedThreadFactory("SA.DeepLinkRequest"));
				}
			}
		}
		return executor;
	}
	public static class NamedThreadFactory implements ThreadFactory {
		public final String name;
		public NamedThreadFactory(String name) {
			this.name = name;
		}
		@Override
		public Thread newThread(Runnable r) {
			// Every thread from this factory gets the same name.
			return new Thread(r, name);
		}
	}
}
