package audio.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jallera.meldarix.R;

import java.util.ArrayList;

import audio.model.AudioBgMusic;

/**
 * Background music choices: name and duration; the card (ll_card_root) plays a preview and
 * tv_check picks the music, shown checked when check is 1.
 */
public class AudioBgMusicAdapter extends BaseQuickAdapter<AudioBgMusic, BaseViewHolder> {

    public AudioBgMusicAdapter(ArrayList<AudioBgMusic> data) {
        super(R.layout.item_audio_bg_music, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AudioBgMusic item) {
        helper.setText(R.id.tv_name, item.name);
        helper.setText(R.id.tv_duration, String.format("%02d:%02d", item.duration / 60, item.duration % 60));
        helper.getView(R.id.tv_check).setSelected(item.check == 1);
        helper.addOnClickListener(R.id.ll_card_root);
        helper.addOnClickListener(R.id.tv_check);
    }
}
