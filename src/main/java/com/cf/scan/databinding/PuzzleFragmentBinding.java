/*
 * Declares the data-binding base for the puzzle_fragment layout: seven stored views, including two
 * RecyclerViews, plus two @Bindable properties for a PuzzleFragment.EventHandler callback and a
 * PuzzleViewModel. Those properties are written through the abstract setCallback and setViewModel.
 * The static inflate passes the caller's parent and attach flag straight to inflateInternal with
 * the default binding component.
 */
package com.cf.scan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cf.scan.modules.puzzle.PuzzleFragment;
import com.cf.scan.modules.puzzle.PuzzleViewModel;
import com.cmcm.notemaster.R;

public abstract class PuzzleFragmentBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final TextView firstText;

    @NonNull
    public final TextView secondText;

    @NonNull
    public final TextView puzzlePageIndex;

    @NonNull
    public final TextView puzzlePaperSize;

    @NonNull
    public final RecyclerView puzzleRecyclerView;

    @NonNull
    public final RecyclerView puzzleTemplateRecyclerView;

    /**
     * Both bindable fields start as null; the abstract setters below are how the binding receives
     * them.
     */
    @Bindable
    public PuzzleFragment.EventHandler mCallback;

    @Bindable
    public PuzzleViewModel mViewModel;

    /**
     * Parameter order is the contract with the subclass. Five TextViews in a row, extraText
     * through puzzlePaperSize, would compile in any order and still bind the wrong views.
     */
    public PuzzleFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                    ConstraintLayout rootLayout, TextView extraText,
                                    TextView firstText, TextView secondText, TextView puzzlePageIndex,
                                    TextView puzzlePaperSize, RecyclerView puzzleRecyclerView,
                                    LinearLayout extraLayout, View extraView,
                                    RecyclerView puzzleTemplateRecyclerView) {
        // extraText, extraLayout and extraView are received but not stored as fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.firstText = firstText;
        this.secondText = secondText;
        this.puzzlePageIndex = puzzlePageIndex;
        this.puzzlePaperSize = puzzlePaperSize;
        this.puzzleRecyclerView = puzzleRecyclerView;
        this.puzzleTemplateRecyclerView = puzzleTemplateRecyclerView;
    }

    public abstract void setCallback(@Nullable PuzzleFragment.EventHandler callback);

    public abstract void setViewModel(@Nullable PuzzleViewModel viewModel);

    @NonNull
    public static PuzzleFragmentBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup root, boolean attachToRoot) {
        // Unlike the other inflate methods here, the parent and attachToRoot come from the caller,
        // so with attachToRoot true the layout is added to root during inflation.
        return ViewDataBinding.<PuzzleFragmentBinding>inflateInternal(inflater, R.layout.puzzle_fragment, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
