/*
 * Binds the plan detail layout's views to fields once, in the constructor, by looking up each id
 * under the root FrameLayout. The static inflate and bind methods both end in that constructor.
 * nextButton is the same view as btnStart and progressBar the same as pbProgress, so a change made
 * through either name reaches one view. An id that the layout lacks leaves its field null instead
 * of failing.
 */
package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBinding;
import life.enerjoy.justfit.R;

/** View binding over layout/my_plan_detail.xml (written by hand): the views that the code touches. */
public final class MyPlanDetailBinding implements ViewBinding {
    /**
     * The view that getRoot returns; whatever is bound must be a FrameLayout.
     */
    private final android.widget.FrameLayout rootView;
    public final android.widget.FrameLayout bottomContainer;
    public final android.widget.ProgressBar pbProgress;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public final android.view.View rootContainer;
    public final android.widget.LinearLayout textCurrentSetLayout;
    public final android.view.View btnStart;
    public final android.view.View nextButton;
    public final android.widget.ImageView ivLock;
    public final android.widget.TextView tvTitle;
    public final android.widget.TextView tvSubtitle;
    public final android.widget.ProgressBar progressBar;
    public final android.widget.TextView startButton;
    public final androidx.compose.ui.platform.ComposeView composeView;
    public final android.view.View composeBottom;
    public final android.view.View contentContainer;
    public final android.view.View titleView;
    public final android.view.View descriptionView;
    public final android.view.View backgroundView;
    public final android.view.View bottomView;
    public final android.widget.FrameLayout startContainer;
    public final android.view.View topBar;
    public final android.view.View topBarBgView;

    public MyPlanDetailBinding(android.widget.FrameLayout rootView) {
        this.rootView = rootView;
        this.bottomContainer = rootView.findViewById(R.id.bottom_container);
        this.pbProgress = rootView.findViewById(R.id.pb_progress);
        // The field is named recyclerView, but the layout id it reads is rv_list.
        this.recyclerView = rootView.findViewById(R.id.rv_list);
        // The back button (createBinding's sixth view, btn_back): its click pops the page.
        this.rootContainer = rootView.findViewById(R.id.btn_back);
        this.textCurrentSetLayout = rootView.findViewById(R.id.text_current_set_layout);
        this.btnStart = rootView.findViewById(R.id.btn_start);
        // The start button again: its click handler blocks it and ClickEnablerCoroutine(0) re-enables it.
        this.nextButton = this.btnStart;
        this.ivLock = rootView.findViewById(R.id.iv_lock);
        this.tvTitle = rootView.findViewById(R.id.tv_title);
        this.tvSubtitle = rootView.findViewById(R.id.tv_subtitle);
        // The download bar (0 to 5000) is the page's pbProgress; the start button shows its percentage.
        this.progressBar = this.pbProgress;
        // The start button's text (the download's percentage): the text beside the start icon.
        this.startButton = rootView.findViewById(R.id.text_current_set);
        this.composeView = rootView.findViewById(R.id.compose_view);
        this.composeBottom = rootView.findViewById(R.id.compose_bottom);
        this.contentContainer = rootView.findViewById(R.id.content_container);
        this.titleView = rootView.findViewById(R.id.title_view);
        this.descriptionView = rootView.findViewById(R.id.description_view);
        this.backgroundView = rootView.findViewById(R.id.background_view);
        this.bottomView = rootView.findViewById(R.id.bottom_view);
        this.startContainer = rootView.findViewById(R.id.start_container);
        this.topBar = rootView.findViewById(R.id.top_bar);
        this.topBarBgView = rootView.findViewById(R.id.top_bar_bg_view);
    }

    /** The views handed in are the root's own: the fields find them by id. */
    public MyPlanDetailBinding(android.widget.FrameLayout rootView, View... views) {
        this(rootView);
    }

    @Override
    public android.widget.FrameLayout getRoot() {
        return rootView;
    }

    public static MyPlanDetailBinding inflate(LayoutInflater inflater) {
        // With no parent, the root is inflated without layout parameters derived from a parent.
        return inflate(inflater, null, false);
    }

    public static MyPlanDetailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates with attach set to false even when attaching, so that inflate returns the new
        // root rather than the parent; addView then attaches that root.
        View root = inflater.inflate(R.layout.my_plan_detail, parent, false);
        // When attachToParent is true, parent must not be null, or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static MyPlanDetailBinding bind(View view) {
        // The cast throws ClassCastException if the view is not a FrameLayout; every id lookup
        // runs again on each bind.
        return new MyPlanDetailBinding((android.widget.FrameLayout) view);
    }
}
