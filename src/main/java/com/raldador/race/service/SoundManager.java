/*
 * One SoundPool, created on the first instance() call, keeps a map from path to sample id. A known
 * path plays its cached id. An unknown path is loaded from the assets through the current
 * activity, and the load listener then plays it.
 */
package com.raldador.race.service;

import java.io.IOException;
import java.util.HashMap;

import android.media.AudioAttributes;
import android.media.SoundPool;

import com.raldador.tools.Debug;

/**
 * Plays short sounds from the assets. A sound is loaded on its first use and played once loaded.
 */
public class SoundManager {
	private static SoundManager instance = null;
	private final SoundPool pool;
	private final HashMap<String, Integer> sounds = new HashMap<String, Integer>();

	private SoundManager() {
		// At most four sounds play at once, with game-sound usage.
		pool = new SoundPool.Builder().setMaxStreams(4)
				.setAudioAttributes(new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_GAME).build()).build();
		pool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
			public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
				if (status == 0) {
					// Full volume on both sides, priority 1, no loop, normal rate; a status of 0
					// means the load succeeded.
					soundPool.play(sampleId, 1, 1, 1, 0, 1);
				}
			}
		});
	}

	public static SoundManager instance() {
		if (instance == null) {
			instance = new SoundManager();
		}
		return instance;
	}

	public void playSound(String path) {
		Integer id = sounds.get(path);
		if (id != null) {
			pool.play(id, 1, 1, 1, 0, 1);
			return;
		}
		try {
			sounds.put(path, pool.load(Utils.getActivity().getAssets().openFd(path), 1));
		} catch (IOException e) {
			Debug.loge("SoundManager", "missing sound " + path);
		}
	}
}
