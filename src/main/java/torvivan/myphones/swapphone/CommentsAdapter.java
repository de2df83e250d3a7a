/*
 * Binds each comment in a list to a row inflated from comments_list, showing the commentator's
 * name and text and loading the picture through Glide with a circle crop. RecyclerView gets the
 * size from getItemCount, creates holders in onCreateViewHolder and fills them in
 * onBindViewHolder, all from the list the adapter was given.
 */
package torvivan.myphones.swapphone;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

/**
 * Lists the comments of one post in the comments popup: the commentator's picture, name and
 * comment.
 */
public class CommentsAdapter extends RecyclerView.Adapter<CommentsAdapter.CommentViewHolder> {
    private Context mCtx;
    /**
     * The constructor stores this reference as it is, so the row count and contents follow that
     * same list object.
     */
    private List<comments_model> commentList;

    public CommentsAdapter(Context mCtx, List<comments_model> commentList) {
        this.mCtx = mCtx;
        this.commentList = commentList;
    }

    @Override
    public CommentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mCtx).inflate(R.layout.comments_list, parent, false);
        return new CommentViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CommentViewHolder holder, int position) {
        comments_model comment = commentList.get(position);
        holder.name.setText(comment.getName());
        holder.comment.setText(comment.getComments());
        // An empty URL loads the bundled empty drawable instead, so a recycled row shows the
        // placeholder rather than the picture of the row it held before.
        if (!comment.getProfile_pic_url().isEmpty()) {
            Glide.with(mCtx).load(comment.getProfile_pic_url()).apply(RequestOptions.circleCropTransform()).into(holder.picture);
        } else {
            Glide.with(mCtx).load(R.drawable.empty).apply(RequestOptions.circleCropTransform()).into(holder.picture);
        }
    }

    @Override
    public int getItemCount() {
        return commentList.size();
    }

    /**
     * Holds the three views, found once per row, so binds don't search the layout again.
     */
    class CommentViewHolder extends RecyclerView.ViewHolder {
        ImageView picture;
        TextView name, comment;

        CommentViewHolder(View itemView) {
            super(itemView);
            picture = itemView.findViewById(R.id.commentator_pic);
            name = itemView.findViewById(R.id.commentator_name);
            comment = itemView.findViewById(R.id.comment_text);
        }
    }
}
