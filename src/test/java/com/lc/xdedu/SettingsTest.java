/*
 * Drives the personal info, account safety, address, settings, feedback, share and update screens
 * under Robolectric against the test server. Each test checks toasts, dialogs, the server's
 * records through store() and the login kept in BaseApplication.basePreferences. Tests that need a
 * user call newUser first; it logs in a fresh numbered mobile and keeps that mobile and its uid in
 * instance fields for later checks. Screens are chained with open, which taps a view and builds
 * the activity the tap started, and with build, which keeps each ActivityController so back can
 * pause and resume that screen. Every tap goes through click, which first lets 600 ms pass.
 */
package com.lc.xdedu;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.flyco.tablayout.CommonTabLayout;
import com.lc.xdedu.activity.AccountSafeActivity;
import com.lc.xdedu.activity.AddressAddActivity;
import com.lc.xdedu.activity.AddressEditActivity;
import com.lc.xdedu.activity.AddressListActivity;
import com.lc.xdedu.activity.ChangeBindPhoneActivity;
import com.lc.xdedu.activity.ChangePasswordActivity;
import com.lc.xdedu.activity.FeedbackActivity;
import com.lc.xdedu.activity.NicknameActivity;
import com.lc.xdedu.activity.PersonalInfoActivity;
import com.lc.xdedu.activity.SettingActivity;
import com.lc.xdedu.activity.WebActivity;
import com.lc.xdedu.bugly.BuglyManager;
import com.lc.xdedu.fragment.KTMyFragment;
import com.lc.xdedu.fragment.phase2.PracticeFragment;
import com.lc.xdedu.utils.Utils;
import com.tencent.bugly.beta.Beta;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.time.Duration;

/** Personal info (avatar, nickname, phone, password, addresses, cancel account), settings, feedback, logout, share. */
public class SettingsTest extends AppTestBase {

    /**
     * Static, so the count goes on across the class's tests; each newUser takes the next number,
     * giving every user and every replacement phone its own mobile.
     */
    private static int users;
    /**
     * Set by newUser and read by later checks in the same test.
     */
    private String mobile;
    private String uid;

    @Test
    public void albumImageIsUploadedAndBecomesTheMyTabAvatar() throws Exception {
        newUser();
        MainNavigationActivity2 main = myTab();
        PersonalInfoActivity info = open(main, R.id.edit_btn, PersonalInfoActivity.class);
        // Tapping the avatar shows a dialog with a camera row and an album row.
        click(info.findViewById(R.id.avatar));
        Dialog head = ShadowDialog.getLatestDialog();
        click(head.findViewById(R.id.dialog_head_album_tv));
        assertFalse(head.isShowing());
        // Choosing the album closes the dialog and asks for any image type.
        Intent pick = shadowOf(info).getNextStartedActivity();
        assertEquals("image/*", pick.getType());

        // A small PNG is written to the cache and returned as the picked image; the stored avatar
        // must then be an uploads/ address on the server that serves the same bytes.
        byte[] png = png();
        File picked = new File(info.getCacheDir(), "picked.png");
        write(picked, png);
        shadowOf(info).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        waitForRequests();
        String avatar = BaseApplication.basePreferences.readAvatar();
        assertTrue(avatar, avatar.startsWith(server.baseUrl() + "uploads/"));
        assertArrayEquals(png, get(avatar));
        // Glide was asked to load that same address into the my tab's avatar view.
        assertEquals(avatar, shownImage(main.findViewById(R.id.my_avatar_img)));
    }

    @Test
    public void cameraShotIsCroppedTo480AndUploaded() throws Exception {
        newUser();
        // The device's storage: Robolectric gives each test its own folder, while the app's static path was set in the first.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        BaseApplication.FILE_FOLDER_NAME = Environment.getExternalStorageDirectory().getPath() + "/XdEdu_app_folder/DownLoad/";
        PersonalInfoActivity info = build(PersonalInfoActivity.class, null);
        // Granting CAMERA lets the camera row start the capture intent.
        shadowOf(info.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        click(info.findViewById(R.id.avatar));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_head_camera_tv));
        Intent camera = shadowOf(info).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        Uri shot = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The capture target is a content address from the app's file provider.
        assertEquals("com.lc.xdedu.fileprovider", shot.getAuthority());
        // The camera writes where the provider's "external" root maps the address (the app makes the folder).
        try (OutputStream out = new FileOutputStream(new File(Environment.getExternalStorageDirectory(), shot.getPath().replaceFirst("^/external/", "")))) {
            out.write(png());
        }
        // The camera result carries no data; the app finds the shot at the address it passed.
        shadowOf(info).receiveResult(camera, Activity.RESULT_OK, null);

        Intent crop = shadowOf(info).getNextStartedActivity();
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        assertEquals(shot, crop.getData());
        // The crop request keeps the shot's address and asks for an output 480 wide; the PNG
        // written to its output path before returning OK is the file that gets uploaded.
        assertEquals(480, crop.getIntExtra("outputX", 0));
        byte[] cropped = png();
        write(new File(((Uri) crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath()), cropped);
        shadowOf(info).receiveResult(crop, Activity.RESULT_OK, new Intent());
        waitForRequests();
        // avatarOnServer reloads the my tab, so the bytes compared are those the server returns
        // for this user.
        assertArrayEquals(cropped, get(avatarOnServer()));
    }

    @Test
    public void onMeizuTheAlbumGoesThroughTheSystemCropsBitmap() throws Exception {
        newUser();
        // On this manufacturer the album uses ACTION_PICK, the crop asks for return-data, and the
        // crop's "data" bitmap is uploaded: a 200 by 200 bitmap arrives 200 wide.
        ShadowBuild.setManufacturer("Meizu");
        PersonalInfoActivity info = build(PersonalInfoActivity.class, null);
        click(info.findViewById(R.id.avatar));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_head_album_tv));
        Intent pick = shadowOf(info).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // This content address is never read; the test only checks that the crop request receives
        // it.
        Uri picked = Uri.parse("content://media/external/images/media/7");
        shadowOf(info).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picked));
        Intent crop = shadowOf(info).getNextStartedActivity();
        assertEquals(picked, crop.getData());
        assertTrue(crop.getBooleanExtra("return-data", false));
        Bitmap cropped = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        shadowOf(info).receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra("data", cropped));
        waitForRequests();
        byte[] bytes = get(avatarOnServer());
        Bitmap uploaded = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        assertNotNull(uploaded);
        assertEquals(200, uploaded.getWidth());
    }

    @Test
    public void nicknameAndBirthdayShowOnTheScreens() {
        newUser();
        MainNavigationActivity2 main = myTab();
        PersonalInfoActivity info = open(main, R.id.edit_btn, PersonalInfoActivity.class);
        NicknameActivity nick = open(info, R.id.nickname, NicknameActivity.class);
        // icon_cancel empties the field, so the submit is refused with the enter-nickname toast
        // and the screen stays open.
        click(nick.findViewById(R.id.icon_cancel));
        click(nick.findViewById(R.id.submit_btn));
        assertEquals("请输入昵称", toast());
        assertFalse(nick.isFinishing());
        ((EditText) nick.findViewById(R.id.edit_nickname_et)).setText("小李飞刀");
        click(nick.findViewById(R.id.submit_btn));
        waitForRequests();
        assertTrue(nick.isFinishing());
        // Saving updates the my tab's name at once, and the info screen shows it after it resumes.
        assertEquals("小李飞刀", text(main, R.id.my_username_tv));
        back(info);
        assertEquals("小李飞刀", text(info, R.id.nickname_tv));

        click(info.findViewById(R.id.birthday));
        Dialog picker = ShadowDialog.getLatestDialog();
        click(picker.findViewById(R.id.dialog_datetime_complete_tv));
        assertFalse(picker.isShowing());
        // Confirming the date picker without changes writes today's date as yyyy-MM-dd.
        assertEquals(new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date()), text(info, R.id.birthday_tv));
    }

    @Test
    public void settingThenChangingThePasswordMakesTheNewOneLogIn() {
        newUser();
        AccountSafeActivity safe = accountSafe();
        // A user made by SMS login has no password yet, so the row offers to set one and the
        // old-password field is hidden.
        assertEquals("设置密码", text(safe, R.id.account_safe_password_tv));
        ChangePasswordActivity set = open(safe, R.id.account_safe_password_layout, ChangePasswordActivity.class);
        assertEquals(View.GONE, set.findViewById(R.id.old_psd).getVisibility());
        // Mismatched new and confirm values are refused with a toast.
        password(set, null, "abc123", "abc124");
        assertEquals("两次密码输入不一致", toast());
        password(set, null, "abc123", "abc123");
        assertTrue(set.isFinishing());
        back(safe);
        assertEquals("修改密码", text(safe, R.id.account_safe_password_tv));

        ChangePasswordActivity change = open(safe, R.id.account_safe_password_layout, ChangePasswordActivity.class);
        assertEquals(View.VISIBLE, change.findViewById(R.id.old_psd).getVisibility());
        // Once a password exists the old one is needed; a wrong one is refused and the screen
        // stays open.
        password(change, "abc999", "xyz789", "xyz789");
        assertEquals("原密码错误", toast());
        assertFalse(change.isFinishing());
        password(change, "abc123", "xyz789", "xyz789");
        assertTrue(change.isFinishing());

        // The previous password now fails at login, while the new one logs into the same member
        // id.
        assertFalse(login(mobile, "abc123").isFinishing());
        assertEquals("密码错误", toast());
        assertTrue(login(mobile, "xyz789").isFinishing());
        assertEquals(uid, BaseApplication.basePreferences.readMemberId());
    }

    @Test
    public void changingThePhoneWithBothCodesMovesTheLogin() {
        newUser();
        String old = mobile;
        // Same counter as the current user but a different prefix, so the new number belongs to no
        // one.
        String fresh = String.format("1570220%04d", users);
        AccountSafeActivity safe = accountSafe();
        assertEquals(old, text(safe, R.id.account_safe_phone_tv));
        ChangeBindPhoneActivity change = open(safe, R.id.account_safe_phone_layout, ChangeBindPhoneActivity.class);
        // The old number is shown masked as its first three digits, four stars, then everything
        // from index 7, so 15701100001 shows as 157****0001.
        assertEquals(old.substring(0, 3) + "****" + old.substring(7), text(change, R.id.forget_phone_et));

        // Applying with no new number gives a toast before any code is checked.
        click(change.findViewById(R.id.forget_apply_btn));
        assertEquals("请输入新手机号", toast());
        click(change.findViewById(R.id.forget_phone_getver));
        waitForRequests();
        // Codes are looked up on the server by number and purpose: "for" for the old phone, "rep"
        // for the new one.
        String oldCode = store().lastCode(old, "for");
        assertNotNull(oldCode);
        ((EditText) change.findViewById(R.id.new_phone_et)).setText(fresh);
        click(change.findViewById(R.id.new_phone_getver));
        waitForRequests();
        String newCode = store().lastCode(fresh, "rep");
        assertNotNull(newCode);
        ((EditText) change.findViewById(R.id.forget_code_et)).setText(oldCode);
        click(change.findViewById(R.id.forget_apply_btn));
        assertEquals("请输入新手机号验证码", toast());
        ((EditText) change.findViewById(R.id.new_code_et)).setText(newCode.equals("000000") ? "111111" : "000000");
        click(change.findViewById(R.id.forget_apply_btn));
        waitForRequests();
        assertEquals("新手机号验证码错误", toast());
        assertFalse(change.isFinishing());

        ((EditText) change.findViewById(R.id.new_code_et)).setText(newCode);
        click(change.findViewById(R.id.forget_apply_btn));
        waitForRequests();
        assertEquals("更换成功", toast());
        assertTrue(change.isFinishing());
        // Success closes both the change screen and account safety; the login now holds the new
        // number, and the server gives the same uid to it and none to the old one.
        assertTrue(safe.isFinishing());
        assertEquals(fresh, BaseApplication.basePreferences.getPhone());
        assertEquals(uid, store().userId(fresh));
        assertNull(store().userId(old));
    }

    @Test
    public void addressesAreAddedEditedMadeDefaultAndDeleted() {
        newUser();
        PersonalInfoActivity info = build(PersonalInfoActivity.class, null);
        AddressListActivity list = open(info, R.id.address_manager, AddressListActivity.class);
        // An empty list shows a placeholder row with this text.
        assertNotNull(find(rows(list), "亲 还没有添加地址~"));

        AddressAddActivity add = open(list, R.id.add_address_tv, AddressAddActivity.class);
        ((EditText) add.findViewById(R.id.edit_address_name_et)).setText("张三");
        ((EditText) add.findViewById(R.id.edit_address_phone_et)).setText("13512345678");
        // With name and phone filled but no area, the area toast comes first; with no details the
        // details toast follows, and the screen stays open each time.
        click(add.findViewById(R.id.edit_save_tv));
        assertEquals("请选择地区", toast());
        pickArea(add);
        assertEquals("黑龙江省 哈尔滨市 道里区", text(add, R.id.edit_chooice_area_tv));
        click(add.findViewById(R.id.edit_save_tv));
        assertEquals("请输入详细地址", toast());
        assertFalse(add.isFinishing());
        ((EditText) add.findViewById(R.id.edit_address_details_et)).setText("中央大街1号");
        click(add.findViewById(R.id.edit_save_tv));
        waitForRequests();
        assertEquals("添加成功", toast());
        assertTrue(add.isFinishing());

        add = open(list, R.id.add_address_tv, AddressAddActivity.class);
        ((EditText) add.findViewById(R.id.edit_address_name_et)).setText("李四");
        ((EditText) add.findViewById(R.id.edit_address_phone_et)).setText("13587654321");
        pickArea(add);
        ((EditText) add.findViewById(R.id.edit_address_details_et)).setText("果戈里大街2号");
        click(add.findViewById(R.id.edit_save_tv));
        waitForRequests();
        // The list reloads when the add screen closes, and the first address added is the default,
        // marked by its prefix.
        assertEquals("张三,李四", names(list));
        assertTrue(row(list, 0, R.id.address_address_tv).startsWith("[默认]"));

        // Setting row 1 as default swaps the default labels between the two rows.
        click(rows(list).findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.address_set_defualt_layout));
        waitForRequests();
        assertEquals("已设为默认", row(list, 1, R.id.address_defualt_checkbox));
        assertEquals("设为默认", row(list, 0, R.id.address_defualt_checkbox));

        click(rows(list).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.address_edit_tv));
        Intent next = shadowOf(list).getNextStartedActivity();
        AddressEditActivity edit = Robolectric.buildActivity(AddressEditActivity.class, next).setup().get();
        assertEquals("张三", text(edit, R.id.edit_address_name_et));
        ((EditText) edit.findViewById(R.id.edit_address_name_et)).setText("张三丰");
        click(edit.findViewById(R.id.edit_save_tv));
        waitForRequests();
        assertTrue(edit.isFinishing());
        // After the edit is saved the list shows 李四 before 张三丰.
        assertEquals("李四,张三丰", names(list));

        // The same edit intent is built again, so this screen is for the renamed address, and
        // deleting it leaves one row.
        edit = Robolectric.buildActivity(AddressEditActivity.class, next).setup().get();
        click(edit.findViewById(R.id.edit_del_tv));
        waitForRequests();
        assertEquals("删除成功", toast());
        assertEquals("李四", names(list));
    }

    @Test
    public void feedbackNeedsATypeAndTextThenIsStored() {
        newUser();
        SettingActivity setting = build(SettingActivity.class, null);
        FeedbackActivity feedback = open(setting, R.id.feedback, FeedbackActivity.class);
        ((EditText) feedback.findViewById(R.id.feedback_et)).setText("题目解析能再详细些");
        // With text but no type the confirm is refused.
        click(feedback.findViewById(R.id.feedback_confirm_tv));
        assertEquals("请选择反馈类型", toast());
        // The type picker is filled by a request, so the dialog is read after waiting; confirming
        // it without changes still sets a type.
        click(feedback.findViewById(R.id.feedback_type));
        waitForRequests();
        Dialog picker = ShadowDialog.getLatestDialog();
        click(picker.findViewById(R.id.dialog_time_complete_tv));
        assertFalse(text(feedback, R.id.type_txt).isEmpty());
        ((EditText) feedback.findViewById(R.id.feedback_et)).setText("");
        click(feedback.findViewById(R.id.feedback_confirm_tv));
        assertEquals("请输入您的意见或建议", toast());
        ((EditText) feedback.findViewById(R.id.feedback_et)).setText("题目解析能再详细些");
        click(feedback.findViewById(R.id.feedback_confirm_tv));
        waitForRequests();
        // Success shows a toast and a dialog with the confirmation text.
        assertEquals("感谢您的反馈", toast());
        Dialog done = ShadowDialog.getLatestDialog();
        assertTrue(done.isShowing());
        assertEquals("您的反馈已提交成功", ((TextView) done.findViewById(R.id.affirm_content_tv)).getText().toString());
    }

    @Test
    public void logoutClearsTheLoginAndTheMainScreenShowsItsFirstTabLoggedOut() {
        newUser();
        MainNavigationActivity2 main = myTab();
        SettingActivity setting = open(main, R.id.setting, SettingActivity.class);
        click(setting.findViewById(R.id.quit_btn));
        // Quitting asks first; confirming clears the member id and the token.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.affirm_affirm_tv));
        waitForRequests();
        assertEquals("", BaseApplication.basePreferences.readMemberId());
        assertEquals("", BaseApplication.basePreferences.getToken());
        assertTrue(setting.isFinishing());
        assertFalse(main.isFinishing());
        // The main screen stays open, back on the practice fragment, and the my tab shows the
        // logged-out label.
        assertTrue(StartTest.shown(main, PracticeFragment.class));
        assertEquals("登录", text(main, R.id.my_username_tv));
    }

    @Test
    public void cancellingTheAccountRemovesItOnlyAfterConfirming() {
        newUser();
        PersonalInfoActivity info = build(PersonalInfoActivity.class, null);
        click(info.findViewById(R.id.cancel_account));
        // Cancelling the dialog keeps the account on the server.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.affirm_cancel_tv));
        waitForRequests();
        assertEquals(uid, store().userId(mobile));

        AccountSafeActivity safe = accountSafe();
        click(safe.findViewById(R.id.account_safe_cancel_layout));
        // Confirming from account safety removes the user from the server, clears the local member
        // id and closes the screen.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.affirm_affirm_tv));
        waitForRequests();
        assertNull(store().userId(mobile));
        assertEquals("", BaseApplication.basePreferences.readMemberId());
        assertTrue(safe.isFinishing());
    }

    @Test
    public void settingRowsOpenTheServersPagesAndClearTheCache() {
        newUser();
        SettingActivity setting = build(SettingActivity.class, null);
        // The five rows map in order to page/info/1 through page/info/5 on the server, each opened
        // in WebActivity with a non-empty title.
        int[] rows = {R.id.follow_wechat, R.id.web_address, R.id.about_us, R.id.user_agreement, R.id.privacy_policy};
        for (int i = 0; i < rows.length; i++) {
            click(setting.findViewById(rows[i]));
            waitForRequests();
            Intent page = shadowOf(setting).getNextStartedActivity();
            assertEquals(WebActivity.class.getName(), page.getComponent().getClassName());
            assertEquals(server.baseUrl() + "page/info/" + (i + 1), page.getStringExtra("url"));
            assertFalse(page.getStringExtra("title").isEmpty());
        }
        click(setting.findViewById(R.id.clear_cache));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.affirm_affirm_tv));
        // Clearing the cache asks first, and after confirming the size label reads 0KB.
        assertEquals("0KB", text(setting, R.id.setting_cache_tv));
    }

    @Test
    public void sharingToWeChatFailsWithoutWeChatAndTheSheetCloses() {
        // No login is needed here; is_share puts a share button in the title.
        WebActivity web = Robolectric.buildActivity(WebActivity.class, new Intent()
                .putExtra("title", "分享页").putExtra("url", server.baseUrl() + "page/info/3").putExtra("is_share", true)).setup().get();
        click(web.findViewById(R.id.base_title_right_img));
        Dialog sheet = ShadowDialog.getLatestDialog();
        GridView grid = sheet.findViewById(R.id.share_grid_view);
        // The share sheet has two entries, the first being WeChat friends; picking it where WeChat
        // is not installed gives the failure toast and closes the sheet.
        assertEquals(2, grid.getAdapter().getCount());
        View first = grid.getAdapter().getView(0, null, grid);
        assertEquals("微信好友", ((TextView) first.findViewById(R.id.share_name)).getText().toString());
        grid.performItemClick(first, 0, 0);
        assertEquals("分享失败", toast());
        assertFalse(sheet.isShowing());
    }

    @Test
    public void updateCheckSaysUpToDateOnlyWhenAskedFromSettings() {
        // With formType 0 the upgrade callback shows no toast; with 1 it shows the up-to-date
        // toast.
        BuglyManager.formType = 0;
        Beta.upgradeListener.onUpgrade(0, null, false, false);
        assertNull(toast());
        BuglyManager.formType = 1;
        Beta.upgradeListener.onUpgrade(0, null, true, false);
        assertEquals("已经是最新版本~", toast());
    }

    // ---- helpers ----

    /** Settings, then its account-safety row. */
    private AccountSafeActivity accountSafe() {
        // A new SettingActivity on each call, with account safety opened from its row.
        SettingActivity setting = build(SettingActivity.class, null);
        return open(setting, R.id.account_safe, AccountSafeActivity.class);
    }

    private static void password(ChangePasswordActivity a, String old, String fresh, String confirm) {
        // A null old password leaves that field alone, for the set-password screen where it is
        // hidden.
        if (old != null) ((EditText) a.findViewById(R.id.changepsw_oldpsw_et)).setText(old);
        ((EditText) a.findViewById(R.id.changepsw_newpsw_et)).setText(fresh);
        ((EditText) a.findViewById(R.id.changepsw_confirmpsw_et)).setText(confirm);
        click(a.findViewById(R.id.changepsw_complet_tv));
        waitForRequests();
    }

    /** Opens the city picker and confirms its first choice. */
    private static void pickArea(Activity a) {
        click(a.findViewById(R.id.edit_chooice_area_layout));
        Dialog picker = ShadowDialog.getLatestDialog();
        // The dialog's confirm button is found by its text and tapped.
        click(find(picker.getWindow().getDecorView(), "确定"));
    }

    private static View find(View v, String text) {
        // Depth-first search of the view tree for a TextView whose text equals text exactly;
        // returns the first match, or null when there is none.
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), text);
                if (f != null) return f;
            }
        }
        return null;
    }

    private static RecyclerView rows(AddressListActivity list) {
        RecyclerView rows = list.findViewById(R.id.addrss_recyclerView);
        // Measuring with unspecified specs and laying out at 1080 by 1920 makes the view holders;
        // findViewHolderForAdapterPosition returns null for a row that is not laid out.
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 1920);
        return rows;
    }

    private static String row(AddressListActivity list, int i, int id) {
        return ((TextView) rows(list).findViewHolderForAdapterPosition(i).itemView.findViewById(id)).getText().toString();
    }

    private static String names(AddressListActivity list) {
        StringBuilder b = new StringBuilder();
        // Joins the row names with commas in adapter order; each call to rows lays the list out
        // again.
        for (int i = 0; i < rows(list).getAdapter().getItemCount(); i++) {
            b.append(i == 0 ? "" : ",").append(row(list, i, R.id.address_name_tv));
        }
        return b.toString();
    }

    /** The avatar the server now holds for this user, as the my tab's request answers it. */
    private String avatarOnServer() {
        // Builds a new main screen on its my tab, whose load writes the avatar the server gives
        // into the stored preferences.
        myTab();
        return BaseApplication.basePreferences.readAvatar();
    }

    /** A fresh user, logged in with an SMS code through the login screen. */
    private void newUser() {
        // The counter is raised before formatting, so the first call gives 15701100001.
        mobile = String.format("1570110%04d", ++users);
        smsLogin(mobile);
        uid = store().userId(mobile);
        // The stored member id must equal the server's id for this mobile.
        assertEquals(uid, BaseApplication.basePreferences.readMemberId());
    }

    /** The main screen in use, on its my tab, loaded. */
    private static MainNavigationActivity2 myTab() {
        MainNavigationActivity2 main = Robolectric.buildActivity(MainNavigationActivity2.class).setup().get();
        waitForRequests();
        // Tab index 3 is the my tab.
        click(StartTest.tab((CommonTabLayout) main.findViewById(R.id.main_commonTabLayout), 3));
        waitForRequests();
        assertTrue(StartTest.shown(main, KTMyFragment.class));
        return main;
    }

    /** Taps view id on the host (activity) and builds the activity it starts. */
    private <T extends Activity> T open(Activity host, int id, Class<T> cls) {
        click(host.findViewById(id));
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(cls.getName(), next.getComponent().getClassName());
        return build(cls, next);
    }

    /** The address Glide was last asked to show in the view (its request sits in the view's tag). */
    private static Object shownImage(View view) throws Exception {
        // Glide keeps its request in the view's tag under its own id, and the request's private
        // model field holds the address it was given.
        Object request = view.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag);
        java.lang.reflect.Field model = request.getClass().getDeclaredField("model");
        model.setAccessible(true);
        return model.get(request);
    }

    /**
     * Holds the controller of each activity made by build, so back can drive its lifecycle; back
     * on an activity not made by build finds no controller and throws.
     */
    private final java.util.Map<Activity, ActivityController<?>> controllers = new java.util.HashMap<>();

    private <T extends Activity> T build(Class<T> cls, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(cls, intent).setup();
        controllers.put(c.get(), c);
        waitForRequests();
        return c.get();
    }

    /** The user comes back to the screen (it pauses and resumes). */
    private void back(Activity a) {
        // Pausing then resuming makes the screen run its resume code again, so it shows changes
        // made on other screens.
        controllers.get(a).pause().resume();
    }

    private static byte[] png() {
        // A 4 by 4 solid bitmap compressed to PNG gives a small image that still decodes.
        Bitmap b = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        b.eraseColor(0xff3366cc);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        b.compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    private static void write(File f, byte[] bytes) throws Exception {
        // Makes the parent folders first, so files under new cache or storage folders can be
        // written.
        f.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(f)) {
            out.write(bytes);
        }
    }

    private static byte[] get(String url) throws Exception {
        try (InputStream in = new URL(url).openStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            // Copies 4096 bytes at a time until read returns no more, then returns all bytes read.
            for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
            return out.toByteArray();
        }
    }

    /** A user's tap: a pause first (Utils.notFastClick drops taps within 500 ms), then the main looper runs. */
    private static void click(View view) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        // performClick must report that a listener handled the click.
        assertTrue(view.performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }
}
