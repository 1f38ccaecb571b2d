/*
 * Parent check drawn as a multiplication question with eight numbered choices in a grid. Each tap
 * tells the listener whether the choice was right, and a wrong tap replaces the question at once.
 * The question, answer and options sit in fields that the adapter and click handler read directly,
 * so regenerating only has to refresh them.
 */
package com.melnodex.child.story.parent;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melnodex.child.story.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.Random;

public class VerifyView extends LinearLayout {

    private TextView questionView;
    private GridView optionGrid;
    private TextView titleView;
    private OptionAdapter adapter;
    /**
     * Each factor is 4 to 9, so the answer is 16 to 81.
     */
    private int factorA, factorB, answer;
    private List<Integer> options;
    private OptionClickListener listener;

    public OptionClickListener getOnOptionClickedListener() {
        return listener;
    }

    public void setOnOptionClickedListener(OptionClickListener listener) {
        this.listener = listener;
    }

    public VerifyView(Context context) {
        super(context);
        initViews();
    }

    public VerifyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public VerifyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void initViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_parent_verify, this);
        questionView = findViewById(R.id.tv_ques);
        optionGrid = findViewById(R.id.gv_options);
        titleView = findViewById(R.id.tv_title);
        generateQuestion();
    }

    private void generateQuestion() {
        Random random = new Random();
        // nextInt(6) gives 0 to 5 and adding 4 gives 4 to 9; for example 7 and 8 give an answer of
        // 56.
        factorA = random.nextInt(6) + 4;
        factorB = random.nextInt(6) + 4;
        answer = factorA * factorB;
        // Seven distractors plus the answer make eight options.
        options = buildOptions(answer, 7);

        // The adapter is created on the first call only; later calls just notify it, because it
        // reads the new options field itself.
        if (adapter == null) {
            adapter = new OptionAdapter();
            optionGrid.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }

        questionView.setText(String.format(getContext().getResources().getString(R.string.verify_ques), factorA, factorB));
        // The handler is set again on every call, but it reads the fields, so it always checks the
        // current question.
        optionGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
               if(listener !=null){
                   // Integer compared with int is unboxed, so this is a numeric comparison; the
                   // listener is told before any new question is made.
                   listener.onOptionClicked(options.get(position) == answer);
               }
                if (options.get(position) != answer) {
                    generateQuestion();
                }
            }
        });
    }

    /**
     * 设置标题
     *
     * @param titleResId
     */
    public void setTitle(int titleResId) {
        titleView.setText(titleResId);
    }

    /**
     * Candidates are 10 to 99 minus the answer, 89 numbers, since every answer lies between 16 and
     * 81. Removing each pick keeps the distractors distinct, so count must not exceed the
     * candidate size.
     */
    private List<Integer> buildOptions(int answer, int count) {
        LinkedList<Integer> candidates = new LinkedList<>();

        for (int i = 10; i <= 99; i++) {
            if (i != answer) {
                candidates.add(i);
            }
        }

        List<Integer> choices = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            // The argument is an int, so remove takes an index, not a value.
            choices.add(candidates.remove(new Random().nextInt(candidates.size())));
        }
        choices.add(answer);
        // Shuffling places the answer at a random grid position.
        Collections.shuffle(choices);

        return choices;
    }

    /**
     * Builds each cell as a fresh TextView showing the option number; getItem and getItemId return
     * fixed values.
     */
    private class OptionAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return options.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            TextView option = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.item_option, parent, false);
            option.setText(options.get(position) + "");
            return option;
        }
    }

    /**
     * Callback for each tap; isRight is true only when the tapped number equals the answer.
     */
    public interface OptionClickListener {
        void onOptionClicked(boolean isRight);
    }

}
