/*
 * Plays voice clips from a multi-type list. Each row's holder shows a frame animation and a
 * progress view, and a click either plays the clip from the adapter's media directory or downloads
 * it first. The adapter owns a MediaUtil and two maps from clip URL to the progress view and
 * animation view last used for it. When ListView recycles a row, init uses those maps and the
 * view's R.string.app_name tag to tell whether the row still belongs to a loading or playing clip.
 * DownloadMediaTask fetches files off the main thread, and holders and the task reach the adapter
 * only through weak references.
 */
package com.lanrelor.shaoxing.activity.adapter;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import com.lanrelor.shaoxing.home.AppContext;
import com.lanrelor.shaoxing.pt.doctor.R;
import com.lanrelor.shaoxing.utils.AdapterUtils;
import com.lanrelor.shaoxing.utils.DownLoadUitl;
import com.lanrelor.shaoxing.utils.MediaUtil;
import com.lanrelor.shaoxing.utils.Toaster;
import com.lanrelor.shaoxing.utils.ViewUtils;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;

/**
 * 文件名：MediaFactoryAdapter 功能：多媒体Adapter
 */
@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
public abstract class MediaFactoryAdapter<E extends MediaTypeViewListenter>
		extends MultiTypeFactoryAdapter<E> {

	private MediaUtil mediaUtil;
	/**
	 * Maps a clip URL to the progress view shown while it downloads; an entry counts only while
	 * that view's R.string.app_name tag still equals the URL.
	 */
	private HashMap<String, View> loadProgress;
	/**
	 * Maps a clip URL to the animation view last used for it, matched by the same tag check.
	 */
	private HashMap<String, View> animationViews;
	/**
	 * While true, every download waits an extra five seconds after the fetch returns.
	 */
	private static final boolean SLEEP = true;

	public MediaUtil getMediaUtil() {
		return mediaUtil;
	}

	public MediaFactoryAdapter(Context context, List<E> items) {
		super(context, items);
		mediaUtil = MediaUtil.getInstance();
		loadProgress = new HashMap<String, View>();
		animationViews = new HashMap<String, View>();
	}

	/**
	 * 清除方法：停止播放并清空缓存。
	 */
	public void clean() {
		// Stops playback and drops the views held in both maps, so no cached row is matched
		// afterwards.
		mediaUtil.stopMedia();
		animationViews.clear();
		loadProgress.clear();
	}

	protected abstract int gerRightAnimation();

	protected abstract int getLeftAnimation();

	protected abstract File getMediaDir();

	/**
	 * 下载多媒体任务类
	 */
	private static class DownloadMediaTask extends
			AsyncTask<String, Void, Message> {

		private WeakReference<MediaViewHolder<?>> target;
		private MediaUtil mediaUtil;

		public DownloadMediaTask(MediaViewHolder<?> target) {
			this.target = new WeakReference<MediaViewHolder<?>>(target);
			// The MediaUtil is read from the holder's adapter on the calling thread, so the
			// adapter must still be reachable when the task is created.
			mediaUtil = target.getTarget().getMediaUtil();
		}

		@Override
		protected Message doInBackground(String... params) {
			String url = params[0];
			try {
				// target.get() returns null once the holder is collected; the resulting exception
				// is caught below and reported as a failed download.
				File file = DownLoadUitl.getFileFormNet(url, target.get()
						.getTarget().getMediaDir());
				if (SLEEP) {
					Thread.sleep(5000);
				}
				if (file == null) {
					return null;
				}
				Message msg = Message.obtain();
				// obj carries the local path first and the source URL second, and onPostExecute
				// reads them in that order.
				msg.what = 1;
				// 文件地址，url 参数
				msg.obj = new String[] { file.getAbsolutePath(), url };
				return msg;
			} catch (Exception e) {
				e.printStackTrace();
			}
			return null;
		}

		@Override
		protected void onPostExecute(Message result) {
			super.onPostExecute(result);
			if (result == null) {
				Toaster.show(AppContext.getAppContext(), "下载失败");
				return;
			}
			String[] arg = (String[]) result.obj;
			if (TextUtils.isEmpty(arg[0]) || TextUtils.isEmpty(arg[1])) {
				Toaster.show(AppContext.getAppContext(), "下载失败");
				return;
			}
			// onPostExecute runs on the main thread, which is why the progress view is hidden here
			// and not in doInBackground.
			dismiss(arg[1]);
			// 第三个参数为对应的URL地址
			mediaUtil.play(arg[0], target.get(), arg[1]);
		}

		private void dismiss(String url) {
			try {
				// Finds the progress view the click handler cached for this URL; clearing its
				// keyed tag makes progressStatus stop treating it as loading.
				View progressView = target.get().getTarget().loadProgress
						.get(url);
				if (progressView != null) {
					ViewUtils.setGone(progressView, true);
					// 移除缓存。
					progressView.setTag(R.string.app_name, null);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * 
	 * <p>
	 * <strong>多媒体viewholder</strong>
	 * </p>
	 * <p>
	 * 实现媒体播放界面初始化的Holder模型。
	 * </p>
	 * 
	 */
	public abstract static class MediaViewHolder<E extends MediaTypeViewListenter>
			implements MultiTypeViewHolderFactory<E> {
		/**
		 * 引用对象。
		 */
		private WeakReference<MediaFactoryAdapter<E>> target;

		public MediaViewHolder(MediaFactoryAdapter<E> target) {
			this.target = new WeakReference<MediaFactoryAdapter<E>>(target);
		}

		protected abstract int getAnimationRes();

		@Override
		public void init(E item, int position, MultiTypeFactoryAdapter<?> adapter) {
			if (adapter instanceof MediaFactoryAdapter) {
				init(item, position, (MediaFactoryAdapter<?>) adapter);
			}
		}

		/**
		 * Runs on every bind, including recycled rows, so it resets the animation and progress
		 * views to match this clip and then installs a fresh click listener.
		 */
		public void init(final E item, int position,
				final MediaFactoryAdapter<?> adapter) {
			// 获取当前播放动画的view。
			final View animationView = getAnimationView();

			// 获取当前动态语音的播放地址。
			final String url = item.getUr();

			// 当前view非空验证。
			if (animationView == null) {
				throw new NullPointerException("getAnimationView was null");
			}

			// 获取root根部view。
			View rootView = getRootView();
			if (rootView == null) {
				throw new NullPointerException("getRootView was null");
			}

			// 加载loading动画
			progressStatus(url);

			// 改变动画播放状态，如果url已缓存改为播放。
			animationViewStatus(url, getCacheAnimationView(url), animationView);

			// 点击事件处理
			rootView.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					try {
						// The cache file is the encoded URL plus ".amr" inside getMediaDir, so the
						// same URL always maps to the same file.
						File file = new File(adapter.getMediaDir(),
								AdapterUtils.encode(url) + ".amr");
						if (file.exists()) {
							// 文件已存在，播放。
							file.setLastModified(System.currentTimeMillis());
							MediaFactoryAdapter<E> owner = getTarget();
							putAnimation(url, animationView);
							animationView.setTag(R.string.app_name, url);
							// 第三个参数为路径对应的用于匹配的URL地址
							owner.getMediaUtil().play(file.getAbsolutePath(),
									MediaViewHolder.this, url);
						} else if (!progressVisible()) {
							// 文件不存在时下载；进度条正在显示时不重复下载
							animationView.setTag(R.string.app_name, url);
							// Both views get the URL tag and go into the caches before the task
							// starts, so dismiss and a later rebind can find them.
							progress().setTag(R.string.app_name, url);
							putProgress(url, progress());
							putAnimation(url, animationView);
							new DownloadMediaTask(MediaViewHolder.this)
									.execute(url);
							// The progress view is shown after execute; while it shows, a second
							// click does nothing because of the progressVisible check above.
							ViewUtils.setGone(progress(), false);
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			});
		}

		/**
		 * 判断进度条是否可见
		 */
		final boolean progressVisible() {
			return progress().getVisibility() == View.VISIBLE;
		}

		public void stopAnimation(View view) {
			if (view != null) {
				// The background must be an AnimationDrawable, as set through getAnimationRes in
				// animationViewStatus.
				AnimationDrawable ad = (AnimationDrawable) view.getBackground();
				ad.stop();
				if (android.os.Build.VERSION.SDK_INT > 15) {
					view.setBackground(null);
				} else {
					view.setBackgroundDrawable(null);
				}
				// Clearing the keyed tag stops this view from matching its URL in the cache
				// checks.
				view.setTag(R.string.app_name, null);
				// 设置播放完成后的动画view
				if ("1".equals(view.getTag().toString())
						&& getTarget() != null) {
					// The plain tag holds String.valueOf(getViewType()) from animationViewStatus,
					// so a row of type 1 is reset to getLeftAnimation and any other type to
					// gerRightAnimation.
					view.setBackgroundResource(getTarget().getLeftAnimation());
				} else if (getTarget() != null) {
					view.setBackgroundResource(getTarget()
							.gerRightAnimation());
				}
			}
		}

		/**
		 * 动画view，由子类提供。
		 */
		protected abstract View getAnimationView();

		/**
		 * 根视图，由子类提供。
		 */
		protected abstract View getRootView();

		/**
		 * 进度条视图，由子类提供。
		 */
		protected abstract View progress();

		/**
		 * 返回item type标识，用于内部处理当前媒体播放view的动画
		 */
		protected abstract int getViewType();

		/**
		 * 返回动画view缓存
		 */
		public View getCacheAnimationView(String url) {
			// Returns null once the adapter is gone; callers treat that as no cached view.
			if (url == null || getTarget() == null
					|| getTarget().animationViews == null) {
				return null;
			}
			return getTarget().animationViews.get(url);
		}

		/**
		 * 从动画view缓存中删除指定url的缓存
		 */
		public void removeCacheAnimation(String url) {
			if (url == null || getTarget() == null
					|| getTarget().animationViews == null) {
				return;
			}
			getTarget().animationViews.remove(url);
		}

		/**
		 * 当前view播放状态处理
		 * 
		 * @param url
		 *            判断标识。
		 * @param old
		 *            缓存view。
		 * @param view
		 *            当前view。
		 */
		private void animationViewStatus(String url, View old, View view) {
			AnimationDrawable ad = (AnimationDrawable) view.getBackground();
			// A cached view counts only if its keyed tag still equals this URL. A view recycled to
			// another clip carries that clip's URL and fails the check.
			if (old != null && url.equals(old.getTag(R.string.app_name))) {
				// 缓存中有，播放。
				putAnimation(url, view);
				// The animation is not started while this row's progress view is visible.
				if (!progressVisible()) {
					ad.start();
				}
			} else {
				// 缓存没有，停止播放。
				ad.stop();
				// Otherwise the drawable is stopped and replaced by a fresh getAnimationRes
				// background, and the plain tag records the view type that stopAnimation reads
				// later.
				if (android.os.Build.VERSION.SDK_INT > 15) {
					view.setBackground(null);
				} else {
					view.setBackgroundDrawable(null);
				}
				view.setTag(String.valueOf(getViewType()));
				view.setBackgroundResource(getAnimationRes());
			}
		}

		/**
		 * 当前加载动画任务状态处理
		 * 
		 * @param url
		 *            当前判断任务标识。
		 */
		private void progressStatus(String url) {
			if (url == null || getTarget() == null
					|| getTarget().loadProgress == null) {
				return;
			}
			View oldV = getTarget().loadProgress.get(url);
			// 加载当前view进度条等待状态
			View currentV = progress();
			if (currentV == null) {
				throw new NullPointerException("progress return can't null");
			}
			// Same tag check as for animations: only a progress view still tagged with this URL is
			// treated as a download in progress.
			if (oldV != null && url.equals(oldV.getTag(R.string.app_name))) {
				// 缓存中有。
				ViewUtils.setGone(oldV, false);
			} else {
				// 缓存中没有。
				ViewUtils.setGone(currentV, true);
			}
		}

		/**
		 * 返回当前包含此MediaViewHoloder的引用对象。
		 */
		public MediaFactoryAdapter<E> getTarget() {
			return target.get();
		}

		/**
		 * 缓存进度条view。
		 * 
		 * @param url
		 *            匹配地址。
		 * @param progress
		 *            匹配view。
		 */
		final void putProgress(String url, View progress) {
			// Skipped without error once the adapter has been collected.
			if (getTarget() == null || getTarget().loadProgress == null) {
				return;
			}
			getTarget().loadProgress.put(url, progress);
		}

		/**
		 * 缓存动画view。
		 * 
		 * @param url
		 *            匹配地址。
		 * @param animation
		 *            匹配view。
		 */
		final void putAnimation(String url, View animation) {
			if (getTarget() == null || getTarget().animationViews == null) {
				return;
			}
			getTarget().animationViews.put(url, animation);
		}

	}

}
