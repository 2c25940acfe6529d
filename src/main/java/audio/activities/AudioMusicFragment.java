/*
 * Shows one category's background music in a vertical list and lets the user preview or choose a
 * track through the play service held in GlobVars. newInstance packs the list and category name
 * into the fragment arguments, and initData unpacks them and builds the adapter. initData also
 * marks the row whose id matches the service's current music, and registers a listener that marks
 * the rows again whenever the service reports playback. Tapping a card starts, pauses or resumes
 * playback. Tapping the check button sets the background music and finishes the host activity.
 */
package audio.activities;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import audio.adapter.AudioBgMusicAdapter;
import audio.model.AudioBgMusic;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jallera.meldarix.R;
import com.jallera.meldarix.service.MusicPlayListenerAdapter;
import com.jallera.meldarix.ui.bean.MusicPlayBean;
import com.jallera.meldarix.ui.fragments.BaseFragment;
import com.jallera.meldarix.utils.GlobVars;
import com.jallera.meldarix.utils.WrapContentLinearLayoutManager;

import java.util.ArrayList;

/**
 * Lists the background music of one category for selection.
 */

public class AudioMusicFragment extends BaseFragment {


    @BindView(R.id.recycle)
    RecyclerView recycle;
    /**
     * Kept so onDestroyView can release the bindings made in initView; it is nulled afterwards so
     * a second onDestroyView does not unbind twice.
     */
    Unbinder unbinder;

    /**
     * These argument keys are shared by newInstance and initData, and both must use the same
     * string or the lookup returns null.
     */
    public static final String MUSIC_LIST_KEY = "music_list";
    public static final String CATEGORY_NAME_KEY = "category_name";
    String TAG = "AudioMusicFragment";
    RecyclerView recyclerView;
    AudioBgMusicAdapter adapter;
    public ArrayList<AudioBgMusic> musicList;
    public String categoryName = "";

    /**
     * The list is stored as a Serializable in the arguments, which the framework keeps across
     * fragment recreation; initData casts it back to ArrayList<AudioBgMusic>.
     */
    public static AudioMusicFragment newInstance(ArrayList<AudioBgMusic> musicList, String categoryName) {
        AudioMusicFragment fragment = new AudioMusicFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(MUSIC_LIST_KEY, musicList);
        bundle.putString(CATEGORY_NAME_KEY, categoryName);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public View createView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_audio_bg_music, container, false);
    }

    @Override
    public void initView(View view) {
        unbinder = ButterKnife.bind(this, view);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    @Override
    public void initData() {
        // getArguments() is used without a check, so the fragment has to be created through
        // newInstance.
        categoryName = getArguments().getString(CATEGORY_NAME_KEY);
        musicList = (ArrayList<AudioBgMusic>) getArguments().getSerializable(MUSIC_LIST_KEY);
        recyclerView = (RecyclerView) viewBinder.getView(R.id.recycle);
        recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        adapter = new AudioBgMusicAdapter(musicList);
        recyclerView.setAdapter(adapter);
        // Forwarded to onItemChildClick, which tells card taps from check-button taps by view id.
        adapter.setOnItemChildClickListener((adapter, view, position) -> AudioMusicFragment.this.onItemChildClick(adapter, view, position));

        // The listener is registered only when the service exists; without it, rows are never
        // re-marked by playback events.
        if (GlobVars.newInstance().gPlayService != null) {
            //follow play state changes of the service
            GlobVars.newInstance().gPlayService.setMusicPlayListener(new MusicPlayListenerAdapter() {
                @Override
                public void onMusicPlay(MusicPlayBean musicPlayBean) {
                    if (adapter != null && musicPlayBean != null) {
                        for (AudioBgMusic bgMusic :
                                musicList) {
                            // Only the row whose id equals the playing resource id takes the
                            // service state and check 1, and every other row is reset to status 0
                            // and check -1. Example: with ids 5, 7, 9 and resource 7, only the row
                            // with id 7 is checked.
                            if (musicPlayBean.getResourceId() == bgMusic.id) {
                                bgMusic.status = musicPlayBean.getState();
                                bgMusic.check = 1;
                            } else {
                                bgMusic.status = 0;
                                bgMusic.check = -1;
                            }
                        }
                        adapter.notifyDataSetChanged();
                    }
                }
            });
        }

        // This is the first marking, before any playback event arrives. When there is no service,
        // every row gets -1.
        for (AudioBgMusic bgMusic : musicList) {
            if (GlobVars.newInstance().gPlayService != null
                    && bgMusic.id == GlobVars.newInstance().gPlayService.getCurrentMusicId()) {
                bgMusic.check = 1;
            } else {
                bgMusic.check = -1;
            }
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Any exception, such as a bad position or a failing service call, is caught and printed so
     * the fragment keeps running.
     */
    private void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        try {
            final AudioBgMusic bgMusic = musicList.get(position);
            if (R.id.ll_card_root == view.getId()) {
                if (GlobVars.newInstance().gPlayService != null) {
                    final int playState = GlobVars.newInstance().gPlayService.getPlayState();
                    MusicPlayBean musicPlayBean = GlobVars.newInstance().gPlayService.getCurrentMusic();
                    // When the service holds no current music, nothing is played, but the tapped
                    // row is still marked below.
                    if (null != musicPlayBean) {
                        // This is 1 when the tapped row is the service's current music and 0
                        // otherwise, and it is combined with playState to choose the action.
                        // Example: tapping id 7 while 7 is held in state 1 pauses it, while
                        // tapping id 9 in the same situation calls play(9).
                        int playStateSameMusic = (bgMusic.id == musicPlayBean.getResourceId()
                                ) ? 1 : 0;
                        if (playState == 1 && playStateSameMusic == 1) {
                            //same music playing, pause it
                            GlobVars.newInstance().gPlayService.pause();
                        } else if (playStateSameMusic == 1 && playState == 3) {
                            //same music in state 3, leave it as it is
                        } else if (playStateSameMusic == 1 && playState == 2) {
                            //same music paused, resume it
                            GlobVars.newInstance().gPlayService.resume();
                        } else {
                            //otherwise play the chosen music
                            GlobVars.newInstance().gPlayService.play(bgMusic.id);
                        }
                    }

                }
                // Other rows keep their check value here until the play listener marks the list
                // again.
                bgMusic.check = 1;
                adapter.notifyDataSetChanged();
            }
            if (R.id.tv_check == view.getId()) {
                //select a specific  bg music

                for (AudioBgMusic bgMusic1 :
                        musicList) {
                    // Rows are matched by id, but setBackgroundMusic receives resouceId, which is
                    // a separate field.
                    if (bgMusic.id == bgMusic1.id) {
                        bgMusic1.check = 1;
                        if (GlobVars.newInstance().gPlayService != null) {
                            GlobVars.newInstance().gPlayService.setBackgroundMusic(bgMusic.resouceId);
                        }
                    } else {
                        bgMusic1.check = -1;
                    }
                }
                adapter.notifyDataSetChanged();

                // The host activity closes right after the choice is made.
                getActivity().finish();

            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
