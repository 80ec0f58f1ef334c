/*
 * Groups the avatar, name and link button views of one interaction member row; it has no behaviour
 * of its own.
 */
package lorvedor.tortaren.polybeautyapp.liveModel.viewholder;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

public class InteractionMemberViewHolder {
    public ImageView memberAvatar;
    public TextView memberName;
    public Button memberLinkBtn;
}
