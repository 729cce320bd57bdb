/*
 * Lists explanation strings, one row per string with a 1-based number, a speaker button and a
 * click target covering the whole row. Both clicks report the row position to the optional
 * speakerListener and itemListener. Either listener stays null until assigned, and a null listener
 * makes its click do nothing. Row views are recycled through a holder kept in each view's tag.
 */
package app.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.TextView;

import app.ui.callback.ItemClickListener;

import com.bktranslate.englishtoportugesedictionary.R;

import java.util.ArrayList;

public class ExplanationAdapter extends BaseAdapter {

    public Context context;
    public ArrayList<String> explanations;
    public ItemClickListener speakerListener, itemListener;

    public ExplanationAdapter(Context context, ArrayList<String> explanations) {
        this.context = context;
        this.explanations = explanations;
    }

    @Override
    public int getCount() {
        return explanations.size();
    }

    @Override
    public Object getItem(int position) {
        return explanations.get(position);
    }

    @Override
    public long getItemId(int i) {
        // Every row reports id 0, so ids cannot tell rows apart.
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ExplanationHolder viewHolder;
        // findViewById runs only for newly inflated rows; recycled rows read their cached holder
        // from the tag.
        if (view == null) {
            view = ((LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.explanation_layout_item,null);
            viewHolder = new ExplanationHolder();
            viewHolder.text = (TextView) view.findViewById(R.id.tvExplanationItem);
            viewHolder.speakerButton = (ImageButton) view.findViewById(R.id.ibSpeakerExplanation);
            viewHolder.numberText = (TextView) view.findViewById(R.id.tvExplanationItemNumber);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ExplanationHolder) view.getTag();
        }

        String data = explanations.get(i);
        viewHolder.text.setText(data);
        viewHolder.numberText.setText((i + 1) + ".");
        // Handlers are set again on each bind so that a recycled row reports its current position
        // rather than an old one.
        viewHolder.speakerButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                if (speakerListener != null) {
                    speakerListener.onItemClick(i);
                }
            }
        });
        // The whole row gets its own click handler, separate from the speaker button's.
        view.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                if (itemListener != null) {
                    itemListener.onItemClick(i);
                }
            }
        });
       return view;
    }

    public class ExplanationHolder {
        public TextView text;
        public TextView numberText;
        public ImageButton speakerButton;

        private ExplanationHolder() {
        }
    }
}
