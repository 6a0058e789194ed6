package com.app.dream11.chat.sendbird;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;

import com.app.dream11.chat.ChatHost;
import com.app.dream11.chat.ChatServer;
import com.app.dream11.chat.chatflowstates.GroupChatFlowState;
import com.app.dream11.chat.groups.GroupActivity;
import com.app.dream11.chat.ui.GroupChatWindowFragment;
import com.app.dream11.ui.CustomEditTextView;
import com.sendbird.android.channel.GroupChannel;
import com.sendbird.android.internal.StandInStore;
import com.sendbird.android.message.FileMessage;

import java.io.File;
import java.util.Arrays;

import o.ChatWindowInputBarBinding;
import o.EditChatImageBinding;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

import util.OnScreen;

/**
 * C7: a photo picked from the gallery in a group window goes through the image edit screen (its
 * crop-and-share flow state; it shows the photo, caption and buttons), is sent scaled down to the chat image bound with its caption (as edited
 * there), is held on the chat server as a JPEG image and shows in the window with its caption.
 */
@RunWith(RobolectricTestRunner.class)
public class ImageMessageTest {
    private ChatHost host;

    @After
    public void stop() {
        if (host != null) host.stop();
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aPickedPhotoIsEditedScaledAndSentAsAnImage() throws Exception {
        host = ChatHost.start(1001);
        GroupChannel league = ChatServer.channel("Weekend league", "GROUP_CHAT", false, "7", Arrays.asList("1001", "8"));
        league.receiveMessage("7", "Send the team photo", "", null);
        // The picked picture: red on the left, blue on the right.
        java.awt.image.BufferedImage picture = new java.awt.image.BufferedImage(2400, 1600, java.awt.image.BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics2D paint = picture.createGraphics();
        paint.setColor(java.awt.Color.RED);
        paint.fillRect(0, 0, 1200, 1600);
        paint.setColor(java.awt.Color.BLUE);
        paint.fillRect(1200, 0, 1200, 1600);
        File photo = new File(host.app.getFilesDir(), "team.png");
        javax.imageio.ImageIO.write(picture, "png", photo);
        GroupChatWindowFragment window = new GroupChatWindowFragment();
        window.setFlowState(new GroupChatFlowState(league.getUrl(), "chat_list"));
        host.show(window);
        assertTrue(ChatHost.idleUntil(() -> ChatHost.allTexts(window.getChatMessageRecyclerView()).contains("Send the team photo")));

        // The caption is typed first, then the gallery is opened and the photo picked.
        CustomEditTextView input = util.Views.find(window.requireView(), CustomEditTextView.class);
        ChatWindowInputBarBinding bar = DataBindingUtil.findBinding(input);
        input.setText("Our XI");
        ChatHost.idle();
        OnScreen.tap(host.home.getWindow().getDecorView(), bar.addImageButton);
        ChatHost.idle();
        IntentForResult gallery = shadowOf(host.home).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_CHOOSER, gallery.intent.getAction());
        shadowOf(host.home).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        ChatHost.idle();

        // The window's crop-and-share step opens the chat's edit screen with the picked photo and caption.
        IntentForResult cropStep = shadowOf(host.home).getNextStartedActivityForResult();
        assertEquals(GroupActivity.class.getName(), cropStep.intent.getComponent().getClassName());
        GroupActivity edit = Robolectric.buildActivity(GroupActivity.class, cropStep.intent).setup().get();
        EditChatImageBinding editScreen = DataBindingUtil.findBinding(util.Views.find(edit.findViewById(android.R.id.content), CustomEditTextView.class));
        assertEquals("Our XI", editScreen.messageInput.getText().toString());
        // On screen: the title, the picked photo, the caption field and the send, rotate and close buttons, whole.
        OnScreen.layout(edit.getWindow().getDecorView());
        assertEquals(2400, ((BitmapDrawable) editScreen.attachImage.getDrawable()).getBitmap().getWidth());
        assertEquals(host.app.getString(com.app.dream11.R.string.edit_chat_image_title), editScreen.title.getHint().toString());
        for (View part : new View[] {editScreen.title, editScreen.attachImage, editScreen.messageInput, editScreen.sendImage,
                editScreen.cameraImage, editScreen.closeImage}) {
            assertTrue(OnScreen.whole(part));
        }
        // The caption is edited on the edit screen before sending.
        editScreen.messageInput.setText("Our XI v2");
        ChatHost.idle();
        editScreen.sendImage.performClick();
        assertTrue(ChatHost.idleUntil(edit::isFinishing));

        shadowOf(host.home).receiveResult(cropStep.intent, shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
        assertTrue(ChatHost.idleUntil(() -> league.getLastMessage() instanceof FileMessage));
        FileMessage sent = (FileMessage) league.getLastMessage();
        assertEquals("1001", sent.getSender().getUserId());
        assertEquals("FILE_IMAGE", sent.getCustomType());
        assertEquals("image/jpeg", sent.getType());
        assertEquals("Our XI v2", sent.getData());
        byte[] held = StandInStore.getFile(sent.getUrl());
        BitmapFactory.Options size = new BitmapFactory.Options();
        size.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(held, 0, held.length, size);
        assertEquals(1080, size.outWidth);
        assertEquals(720, size.outHeight);
        // The window shows the sent image as the user's image row with its caption: the picture itself (loaded
        // from the chat server's file url), not the placeholder.
        assertTrue(ChatHost.idleUntil(() -> ChatHost.allTexts(window.getChatMessageRecyclerView()).contains("Our XI v2")));
        ImageView image = util.Views.find((View) util.Views.findText(window.getChatMessageRecyclerView(), "Our XI v2").getParent(), ImageView.class);
        assertTrue(ChatHost.idleUntil(() -> image.getDrawable() instanceof BitmapDrawable));
        Bitmap shown = ((BitmapDrawable) image.getDrawable()).getBitmap();
        assertEquals(Color.RED, nearest(shown.getPixel(shown.getWidth() / 4, shown.getHeight() / 2)));
        assertEquals(Color.BLUE, nearest(shown.getPixel(shown.getWidth() * 3 / 4, shown.getHeight() / 2)));
    }

    /** Red or blue, whichever the (JPEG-compressed) pixel is nearer. */
    private static int nearest(int pixel) {
        return Color.red(pixel) > Color.blue(pixel) ? Color.RED : Color.BLUE;
    }
}
