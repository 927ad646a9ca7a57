/*
 * Maps Android layout resources to their data-binding classes, so a root view inflated from one of
 * these layouts can be wrapped in its binding object. getDataBinder works in two steps:
 * layoutIdCodes turns an R.layout id into a dense local code from 1 to 93, then a switch on that
 * code checks the root view's tag against the expected "layout/<name>_0" string and constructs the
 * binding. getLayoutId runs the other way, from a tag string to an R.layout id through
 * LayoutTagMap. convertBrIdToString names binding variable ids 0 to 14 through BrIdNameMap. All
 * tables are static, filled once at class initialization, and must stay in step with each other.
 */
package com.cf.scan;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cf.scan.databinding.ArchiveActionItemBindingImpl;
import com.cf.scan.databinding.ArchiveActivityBindingImpl;
import com.cf.scan.databinding.ArchiveFragmentBindingImpl;
import com.cf.scan.databinding.CameraScanFragmentBindingImpl;
import com.cf.scan.databinding.DevelopActivityBindingImpl;
import com.cf.scan.databinding.DialogHomeFuncIntroductionBindingImpl;
import com.cf.scan.databinding.TalroTorAllFileActivityBindingImpl;
import com.cf.scan.databinding.TalroTorAllFileItemBindingImpl;
import com.cf.scan.databinding.TalroTorHumanDlgViewBindingImpl;
import com.cf.scan.databinding.TalroTorRecordActivityBindingImpl;
import com.cf.scan.databinding.TalroTorRecordFileItemBindingImpl;
import com.cf.scan.databinding.TalroTorRecordPicItemBindingImpl;
import com.cf.scan.databinding.TalroTorRecordTitleBindingImpl;
import com.cf.scan.databinding.TalroTorResultActivityBindingImpl;
import com.cf.scan.databinding.TalroTorSelectCategoryItemBindingImpl;
import com.cf.scan.databinding.TalroTorSelectFileActivityBindingImpl;
import com.cf.scan.databinding.TalroTorSelectFileItemBindingImpl;
import com.cf.scan.databinding.DocEditDocumentFragmentBindingImpl;
import com.cf.scan.databinding.DocumentActivityBindingImpl;
import com.cf.scan.databinding.DocumentCaptureItemBindingImpl;
import com.cf.scan.databinding.DocumentGridItemBindingImpl;
import com.cf.scan.databinding.DocumentPuzzleItemBindingImpl;
import com.cf.scan.databinding.EggActivityBindingImpl;
import com.cf.scan.databinding.ExcelOcrRecordActivityBindingImpl;
import com.cf.scan.databinding.ExcelOcrRecordFileItemBindingImpl;
import com.cf.scan.databinding.FreeVipDialogInvitedSuccessfulBindingImpl;
import com.cf.scan.databinding.FreeVipDialogRuleBindingImpl;
import com.cf.scan.databinding.FreeVipLayoutPresentFriendItemBindingImpl;
import com.cf.scan.databinding.FreeVipLayoutRightItemBindingImpl;
import com.cf.scan.databinding.FreeVipPresentDialogRuleBindingImpl;
import com.cf.scan.databinding.FreeVipRecordLayoutFriendListItemBindingImpl;
import com.cf.scan.databinding.ImgDialogWaterMarkBindingImpl;
import com.cf.scan.databinding.ImgEditCommLayoutBindingImpl;
import com.cf.scan.databinding.ImgEditFilterItemBindingImpl;
import com.cf.scan.databinding.ImgEditFilterListViewBindingImpl;
import com.cf.scan.databinding.ImgEditMicroAdjustViewBindingImpl;
import com.cf.scan.databinding.ImgFragmentPagerEditBindingImpl;
import com.cf.scan.databinding.ImgFragmentPuzzleBindingImpl;
import com.cf.scan.databinding.ImgPluzzItemLayoutBindingImpl;
import com.cf.scan.databinding.ImgPluzzleItemLayoutBindingImpl;
import com.cf.scan.databinding.GarriRioActivityBindingImpl;
import com.cf.scan.databinding.LoginActivityBindingImpl;
import com.cf.scan.databinding.MineActivityAboutBindingImpl;
import com.cf.scan.databinding.MineActivityFeedbackBindingImpl;
import com.cf.scan.databinding.MineActivitySettingBindingImpl;
import com.cf.scan.databinding.MineCsFeedbackBindingImpl;
import com.cf.scan.databinding.MineCsInvoiceBindingImpl;
import com.cf.scan.databinding.ModeEditFragmentBindingImpl;
import com.cf.scan.databinding.ModePreviewFragmentBindingImpl;
import com.cf.scan.databinding.ModePuzzleFragmentBindingImpl;
import com.cf.scan.databinding.OcrActivityPreviewBindingImpl;
import com.cf.scan.databinding.OcrFragmentPreviewPagerBindingImpl;
import com.cf.scan.databinding.OcrResultActivityBindingImpl;
import com.cf.scan.databinding.OcrResultFragmentBindingImpl;
import com.cf.scan.databinding.OcrResultFullScreenFragmentBindingImpl;
import com.cf.scan.databinding.PdfActivityPreviewBindingImpl;
import com.cf.scan.databinding.PdfConvertActivityBindingImpl;
import com.cf.scan.databinding.PdfEditActivityBindingImpl;
import com.cf.scan.databinding.PdfEditItemLayoutBindingImpl;
import com.cf.scan.databinding.PdfExtractActivityBindingImpl;
import com.cf.scan.databinding.PdfExtractItemBindingImpl;
import com.cf.scan.databinding.PdfPreviewItemLayoutBindingImpl;
import com.cf.scan.databinding.PdfSettingsActivityBindingImpl;
import com.cf.scan.databinding.ProfileActivityBindingImpl;
import com.cf.scan.databinding.PuzzleActivityBindingImpl;
import com.cf.scan.databinding.PuzzleFragmentBindingImpl;
import com.cf.scan.databinding.PuzzleTemplateBindingImpl;
import com.cf.scan.databinding.SelectSingleViewBindingImpl;
import com.cf.scan.databinding.SelectSingleViewItemBindingImpl;
import com.cf.scan.databinding.SlideNavigateItemBindingImpl;
import com.cf.scan.databinding.SlideNavigationBarBindingImpl;
import com.cf.scan.databinding.SplashActivityBindingImpl;
import com.cf.scan.databinding.StudentCertificateActivityBindingImpl;
import com.cf.scan.databinding.StudentCertificateContentBindingImpl;
import com.cf.scan.databinding.StudentCertificateProfileBindingImpl;
import com.cf.scan.databinding.StudentCertificateVerifyBindingImpl;
import com.cf.scan.databinding.StudentMainActivityBindingImpl;
import com.cf.scan.databinding.StudentMainContentBindingImpl;
import com.cf.scan.databinding.TabFileExplorerActivityBindingImpl;
import com.cf.scan.databinding.TabFileExplorerLayoutPathItemBindingImpl;
import com.cf.scan.databinding.TabFileFragmentBindingImpl;
import com.cf.scan.databinding.TabFileLayoutFileControllerBindingImpl;
import com.cf.scan.databinding.TabFileRecycleItemFileItemBindingImpl;
import com.cf.scan.databinding.TabMineFragmentBindingImpl;
import com.cf.scan.databinding.TabToolFragmentBindingImpl;
import com.cf.scan.databinding.TabToolItemBindingImpl;
import com.cf.scan.databinding.TabToolItemChildBindingImpl;
import com.cf.scan.databinding.TranslateActivityBindingImpl;
import com.cf.scan.databinding.TranslateFragmentBindingImpl;
import com.cf.scan.databinding.VipDialogBindingImpl;
import com.cf.scan.databinding.VipServicesDialogBindingImpl;
import com.cf.scan.databinding.VipTranslateDialogBindingImpl;
import com.cf.scan.databinding.WelcomeActivityBindingImpl;
import com.cmcm.notemaster.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance state, so every method answers only from the static tables below and from its
 * own arguments. Each layout needs four matching pieces here: a LAYOUT_ constant, a layoutIdCodes
 * entry, a LayoutTagMap entry, and a case in getDataBinder whose tag string equals the
 * LayoutTagMap key. If any one is left out, lookups for that layout return null or 0, or throw.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Returns the other mappers this one depends on. The list holds a single mapper from the
   * androidx base-adapters library, so layouts or binding variables defined there are answered by
   * that mapper rather than this one. A fresh list is built on each call, sized 1 for its one
   * element.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The library mapper is created new on each call and not kept here. Its class name is fully
    // qualified because the simple name DataBinderMapperImpl already refers to this class.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder for the binding-variable name table. As a nested class it is initialized by the JVM
   * only on first access, which in this file happens in convertBrIdToString, so the table is not
   * built until a variable name is asked for.
   */
  public static class BrIdNameMap {
    /**
     * Keys are the dense variable ids 0 to 14 and values are their names. The capacity of 15
     * equals the number of entries put in the static block, so the array fills without growing.
     * SparseArray keeps keys in a sorted array, answers get by binary search, and returns null for
     * any id not put here.
     */
    public static final SparseArray<String> brIdNames = new SparseArray<>(15);

    static {
      // Id 0 holds the "_all" entry, and the names from id 1 onward follow in sorted order, from
      // cameraVM at 1 to vm at 14. A new variable inserted in that order would shift the ids of
      // every name after it.
      brIdNames.put(0, "_all");
      brIdNames.put(1, "cameraVM");
      brIdNames.put(2, "checkable");
      brIdNames.put(3, "clickListener");
      brIdNames.put(4, "days");
      brIdNames.put(5, "evHandler");
      brIdNames.put(6, "handler");
      brIdNames.put(7, "isSelected");
      brIdNames.put(8, "itemVm");
      brIdNames.put(9, "puzzleTemplate");
      brIdNames.put(10, "showIndex");
      brIdNames.put(11, "viewModel");
      // viewModel, viewModule and viewmodel are three separate entries with ids 11, 12 and 13.
      // They differ only in spelling or letter case, and a lookup by id returns exactly one of
      // them, so a name spelled one way is never returned for the others' ids.
      brIdNames.put(12, "viewModule");
      brIdNames.put(13, "viewmodel");
      brIdNames.put(14, "vm");
    }
  }

  /**
   * Holder for the tag-to-layout table. The JVM initializes it on first access, which in this file
   * happens only inside getLayoutId, so the 93 string keys are built the first time a non-null tag
   * is resolved.
   */
  public static class LayoutTagMap {
    /**
     * Keys are root-view tag strings of the form "layout/<layout name>_0" and values are R.layout
     * ids. An initial capacity of 93 makes HashMap round its table up to 128 buckets, with a
     * resize threshold of 96 at the default load factor of 0.75. The 93 puts below therefore never
     * rehash; only a 97th entry would trigger one resize.
     */
    public static final HashMap<String, Integer> layoutTagIds = new HashMap<>(93);

    static {
      // Each key must be exactly the same string that the matching case in getDataBinder compares
      // against, because getLayoutId hands back this entry's value and getDataBinder then
      // re-checks the tag. Only the "_0" suffix is registered, so a tag such as
      // "layout/archive_action_item_1" resolves to 0.
      layoutTagIds.put("layout/archive_action_item_0", R.layout.archive_action_item);
      layoutTagIds.put("layout/archive_activity_0", R.layout.archive_activity);
      layoutTagIds.put("layout/archive_fragment_0", R.layout.archive_fragment);
      layoutTagIds.put("layout/camera_scan_fragment_0", R.layout.camera_scan_fragment);
      layoutTagIds.put("layout/develop_activity_0", R.layout.develop_activity);
      layoutTagIds.put("layout/dialog_home_func_introduction_0", R.layout.dialog_home_func_introduction);
      // The doc_convert keys keep their doc_convert names here, while getDataBinder builds
      // TalroTor binding classes for them. A key has to match the layout resource name and the tag
      // string in its case, not the binding class name, so renaming a binding class needs no
      // change in this table.
      layoutTagIds.put("layout/doc_convert_all_file_activity_0", R.layout.doc_convert_all_file_activity);
      layoutTagIds.put("layout/doc_convert_all_file_item_0", R.layout.doc_convert_all_file_item);
      layoutTagIds.put("layout/doc_convert_human_dlg_view_0", R.layout.doc_convert_human_dlg_view);
      layoutTagIds.put("layout/doc_convert_record_activity_0", R.layout.doc_convert_record_activity);
      layoutTagIds.put("layout/doc_convert_record_file_item_0", R.layout.doc_convert_record_file_item);
      layoutTagIds.put("layout/doc_convert_record_pic_item_0", R.layout.doc_convert_record_pic_item);
      layoutTagIds.put("layout/doc_convert_record_title_0", R.layout.doc_convert_record_title);
      layoutTagIds.put("layout/doc_convert_result_activity_0", R.layout.doc_convert_result_activity);
      layoutTagIds.put("layout/doc_convert_select_category_item_0", R.layout.doc_convert_select_category_item);
      layoutTagIds.put("layout/doc_convert_select_file_activity_0", R.layout.doc_convert_select_file_activity);
      layoutTagIds.put("layout/doc_convert_select_file_item_0", R.layout.doc_convert_select_file_item);
      layoutTagIds.put("layout/doc_edit_document_fragment_0", R.layout.doc_edit_document_fragment);
      layoutTagIds.put("layout/document_activity_0", R.layout.document_activity);
      layoutTagIds.put("layout/document_capture_item_0", R.layout.document_capture_item);
      layoutTagIds.put("layout/document_grid_item_0", R.layout.document_grid_item);
      layoutTagIds.put("layout/document_puzzle_item_0", R.layout.document_puzzle_item);
      layoutTagIds.put("layout/egg_activity_0", R.layout.egg_activity);
      layoutTagIds.put("layout/excel_ocr_record_activity_0", R.layout.excel_ocr_record_activity);
      layoutTagIds.put("layout/excel_ocr_record_file_item_0", R.layout.excel_ocr_record_file_item);
      layoutTagIds.put("layout/free_vip_dialog_invited_successful_0", R.layout.free_vip_dialog_invited_successful);
      layoutTagIds.put("layout/free_vip_dialog_rule_0", R.layout.free_vip_dialog_rule);
      layoutTagIds.put("layout/free_vip_layout_present_friend_item_0", R.layout.free_vip_layout_present_friend_item);
      layoutTagIds.put("layout/free_vip_layout_right_item_0", R.layout.free_vip_layout_right_item);
      layoutTagIds.put("layout/free_vip_present_dialog_rule_0", R.layout.free_vip_present_dialog_rule);
      layoutTagIds.put("layout/free_vip_record_layout_friend_list_item_0", R.layout.free_vip_record_layout_friend_list_item);
      layoutTagIds.put("layout/img_dialog_water_mark_0", R.layout.img_dialog_water_mark);
      layoutTagIds.put("layout/img_edit_comm_layout_0", R.layout.img_edit_comm_layout);
      layoutTagIds.put("layout/img_edit_filter_item_0", R.layout.img_edit_filter_item);
      layoutTagIds.put("layout/img_edit_filter_list_view_0", R.layout.img_edit_filter_list_view);
      layoutTagIds.put("layout/img_edit_micro_adjust_view_0", R.layout.img_edit_micro_adjust_view);
      layoutTagIds.put("layout/img_fragment_pager_edit_0", R.layout.img_fragment_pager_edit);
      layoutTagIds.put("layout/img_fragment_puzzle_0", R.layout.img_fragment_puzzle);
      layoutTagIds.put("layout/img_pluzz_item_layout_0", R.layout.img_pluzz_item_layout);
      layoutTagIds.put("layout/img_pluzzle_item_layout_0", R.layout.img_pluzzle_item_layout);
      // img_processing_activity is bound to GarriRioActivityBindingImpl in getDataBinder. As with
      // the doc_convert entries, the key follows the layout resource name, not the class.
      layoutTagIds.put("layout/img_processing_activity_0", R.layout.img_processing_activity);
      layoutTagIds.put("layout/login_activity_0", R.layout.login_activity);
      layoutTagIds.put("layout/mine_activity_about_0", R.layout.mine_activity_about);
      layoutTagIds.put("layout/mine_activity_feedback_0", R.layout.mine_activity_feedback);
      layoutTagIds.put("layout/mine_activity_setting_0", R.layout.mine_activity_setting);
      layoutTagIds.put("layout/mine_cs_feedback_0", R.layout.mine_cs_feedback);
      layoutTagIds.put("layout/mine_cs_invoice_0", R.layout.mine_cs_invoice);
      layoutTagIds.put("layout/mode_edit_fragment_0", R.layout.mode_edit_fragment);
      layoutTagIds.put("layout/mode_preview_fragment_0", R.layout.mode_preview_fragment);
      layoutTagIds.put("layout/mode_puzzle_fragment_0", R.layout.mode_puzzle_fragment);
      layoutTagIds.put("layout/ocr_activity_preview_0", R.layout.ocr_activity_preview);
      layoutTagIds.put("layout/ocr_fragment_preview_pager_0", R.layout.ocr_fragment_preview_pager);
      layoutTagIds.put("layout/ocr_result_activity_0", R.layout.ocr_result_activity);
      layoutTagIds.put("layout/ocr_result_fragment_0", R.layout.ocr_result_fragment);
      layoutTagIds.put("layout/ocr_result_full_screen_fragment_0", R.layout.ocr_result_full_screen_fragment);
      layoutTagIds.put("layout/pdf_activity_preview_0", R.layout.pdf_activity_preview);
      layoutTagIds.put("layout/pdf_convert_activity_0", R.layout.pdf_convert_activity);
      layoutTagIds.put("layout/pdf_edit_activity_0", R.layout.pdf_edit_activity);
      layoutTagIds.put("layout/pdf_edit_item_layout_0", R.layout.pdf_edit_item_layout);
      layoutTagIds.put("layout/pdf_extract_activity_0", R.layout.pdf_extract_activity);
      layoutTagIds.put("layout/pdf_extract_item_0", R.layout.pdf_extract_item);
      layoutTagIds.put("layout/pdf_preview_item_layout_0", R.layout.pdf_preview_item_layout);
      layoutTagIds.put("layout/pdf_settings_activity_0", R.layout.pdf_settings_activity);
      layoutTagIds.put("layout/profile_activity_0", R.layout.profile_activity);
      layoutTagIds.put("layout/puzzle_activity_0", R.layout.puzzle_activity);
      layoutTagIds.put("layout/puzzle_fragment_0", R.layout.puzzle_fragment);
      layoutTagIds.put("layout/puzzle_template_0", R.layout.puzzle_template);
      layoutTagIds.put("layout/select_single_view_0", R.layout.select_single_view);
      layoutTagIds.put("layout/select_single_view_item_0", R.layout.select_single_view_item);
      layoutTagIds.put("layout/slide_navigate_item_0", R.layout.slide_navigate_item);
      layoutTagIds.put("layout/slide_navigation_bar_0", R.layout.slide_navigation_bar);
      layoutTagIds.put("layout/splash_activity_0", R.layout.splash_activity);
      layoutTagIds.put("layout/student_certificate_activity_0", R.layout.student_certificate_activity);
      layoutTagIds.put("layout/student_certificate_content_0", R.layout.student_certificate_content);
      layoutTagIds.put("layout/student_certificate_profile_0", R.layout.student_certificate_profile);
      layoutTagIds.put("layout/student_certificate_verify_0", R.layout.student_certificate_verify);
      layoutTagIds.put("layout/student_main_activity_0", R.layout.student_main_activity);
      layoutTagIds.put("layout/student_main_content_0", R.layout.student_main_content);
      layoutTagIds.put("layout/tab_file_explorer_activity_0", R.layout.tab_file_explorer_activity);
      layoutTagIds.put("layout/tab_file_explorer_layout_path_item_0", R.layout.tab_file_explorer_layout_path_item);
      layoutTagIds.put("layout/tab_file_fragment_0", R.layout.tab_file_fragment);
      layoutTagIds.put("layout/tab_file_layout_file_controller_0", R.layout.tab_file_layout_file_controller);
      layoutTagIds.put("layout/tab_file_recycle_item_file_item_0", R.layout.tab_file_recycle_item_file_item);
      layoutTagIds.put("layout/tab_mine_fragment_0", R.layout.tab_mine_fragment);
      layoutTagIds.put("layout/tab_tool_fragment_0", R.layout.tab_tool_fragment);
      layoutTagIds.put("layout/tab_tool_item_0", R.layout.tab_tool_item);
      layoutTagIds.put("layout/tab_tool_item_child_0", R.layout.tab_tool_item_child);
      layoutTagIds.put("layout/translate_activity_0", R.layout.translate_activity);
      layoutTagIds.put("layout/translate_fragment_0", R.layout.translate_fragment);
      layoutTagIds.put("layout/vip_dialog_0", R.layout.vip_dialog);
      layoutTagIds.put("layout/vip_services_dialog_0", R.layout.vip_services_dialog);
      layoutTagIds.put("layout/vip_translate_dialog_0", R.layout.vip_translate_dialog);
      // Last of the 93 entries. The count must keep matching layoutIdCodes and the LAYOUT_
      // constants, because a layout present in one table but absent from the other resolves in one
      // direction only.
      layoutTagIds.put("layout/welcome_activity_0", R.layout.welcome_activity);
    }
  }

  /**
   * Builds the binding for a single root view. The caller passes the R.layout id the view was
   * inflated from. The method converts it to a local code, picks one of two switches by that code,
   * checks that the view's tag names the same layout, and returns a new binding built over the
   * view. It returns null for an unregistered layout id, throws RuntimeException when the view has
   * no tag, and throws IllegalArgumentException when the tag names another layout.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for a key it does not hold. No local code is 0, because the
    // LAYOUT_ constants start at 1, so a 0 here means the layout id belongs to no layout
    // registered in this class.
    int localizedLayoutId = layoutIdCodes.get(layoutId);
    // Unregistered ids skip all tag checks and fall through to the final return null. A view with
    // a null tag is therefore rejected only for layouts this class knows.
    if(localizedLayoutId > 0) {
      // The root view's tag is read once and compared as an Object. The tag check is the only test
      // here that the view really came from the layout named by layoutId.
      final Object tag = view.getTag();
      // A tagged root is required before any case runs. Checking here rather than inside each case
      // reports a missing tag the same way for all 93 layouts.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Stays null only if no case in the chosen switch matches the code. Every case either
      // assigns it and breaks or throws, so a non-null return always wraps the given view.
      ViewDataBinding dataBinding = null;
      // layouts are dispatched in groups of 50 per switch
      int switchGroup = (localizedLayoutId - 1) / 50;
      // Group 0 covers LAYOUT_ARCHIVEACTIONITEM (1) through LAYOUT_MODEPUZZLEFRAGMENT (50), 50
      // cases in all. A layout whose code falls in this range needs its case in this switch, not
      // the next one.
      if(switchGroup == 0) {
        switch(localizedLayoutId) {
          // Case labels must be constant expressions, which the LAYOUT_ constants are because each
          // is a static final int built from literals and other such constants. The break sits
          // inside the if, and in Java it leaves the enclosing switch, so a matching tag skips the
          // throw below.
          case  LAYOUT_ARCHIVEACTIONITEM: {
            // The literal is the receiver of equals, so a tag that is not a String compares false
            // and reaches the throw instead of failing with a ClassCastException. The comparison
            // is exact and case sensitive.
            if("layout/archive_action_item_0".equals(tag)) {
              // The binding is built from the caller's component and the tagged root view. The
              // constructor is reached only after the tag check passes, so each binding
              // constructor in these switches receives only a view whose tag matched its layout.
              dataBinding = new ArchiveActionItemBindingImpl(component, view);
              break;
            }
            // Reached when a view tagged for another layout is passed with this layout's id. For
            // example, a view tagged "layout/archive_activity_0" given with
            // R.layout.archive_action_item ends here. The message echoes the received tag so the
            // mismatched layout can be identified.
            throw new IllegalArgumentException("The tag for archive_action_item is invalid. Received: " + tag);
          }
          case  LAYOUT_ARCHIVEACTIVITY: {
            if("layout/archive_activity_0".equals(tag)) {
              dataBinding = new ArchiveActivityBindingImpl(component, view);
              break;
            }
            throw new IllegalArgumentException("The tag for archive_activity is invalid. Received: " + tag);
          }
          case  LAYOUT_ARCHIVEFRAGMENT: {
            if("layout/archive_fragment_0".equals(tag)) {
              dataBinding = new ArchiveFragmentBindingImpl(component, view);
              break;
            }
            throw new IllegalArgumentException("The tag for archive_fragment is invalid. Received: " + tag);
          }
          case  LAYOUT_CAMERASCANFRAGMENT: {
            if("layout/camera_scan_fragment_0".equals(tag)) {
              dataBinding = new CameraScanFragmentBindingImpl(component, view);
              break;
            }
            throw new IllegalArgumentException("The tag for camera_scan_fragment is invalid. Received: " + tag);
          }
          case  LAYOUT_DEVELOPACTIVITY: {
            if("layout/develop_activity_0".equals(tag)) {
              dataBinding = new DevelopActivityBindingImpl(component, view);
              break;
            }
            throw new IllegalArgumentException("The tag for develop_activity is invalid. Received: " + tag);
          }
          case  LAYOUT_DIALOGHOMEFUNCINTRODUCTION: {
            if("layout/dialog_home_func_introduction_0".equals(tag)) {
              dataBinding = new DialogHomeFuncIntroductionBindingImpl(component, view);
              break;
            }
            throw new IllegalArgumentException("The tag for dialog_home_func_introduction is invalid. Received: " + tag);
          }
          // The doc_convert cases, codes 7 to 17, construct TalroTor binding classes. The case
          // label and tag use the layout name while the class name differs, so the tag string here
          // must match the LayoutTagMap key, not the class.
          case  LAYOUT_DOCCONVERTALLFILEACTIVITY: {
            if("layout/doc_convert_all_file_activity_0".equals(tag)) {
              dataBinding = new TalroTorAllFileActivityBindingImpl(component, view);
              break;
            }
            // When this throws, no binding has been constructed for the view. The same holds for
            // every throw in both switches, because each check comes before its constructor.
            throw new IllegalArgumentException("The tag for doc_convert_all_file_activity is invalid. Received: " + tag);
          }
          case  LAYOUT_DOCCONVERTALLFILEITEM: {
            if("layout/doc_convert_all_file_item_0".equals(tag)) {
              dataBinding = new TalroTorAllFileItemBindingImpl(component, view);
              break;
            }
            throw new IllegalArgumentException("The tag for doc_convert_all_file_item is invalid. Received: " + tag);
          }
          case  LAYOUT_DOCCONVERTHUMANDLGVIEW: {
            if("layout/doc_convert_human_dlg_view_0".equals(tag)) {
              dataBinding = new TalroTorHumanDlgViewBindingImpl(component, view);
              break;
            }
            throw new IllegalArgumentException("The tag for doc_convert_human_dlg_view is invalid. Received: " + tag);
          }
          case  LAYOUT_DOCCONVERTRECORDACTIVITY: {
            if("layout/doc_convert_record_activity_0".equals(tag)) {
              dataBinding = new TalroTorRecordActivityBindingImpl(component, view);
              break;
            }
            throw new IllegalArgumentException("The tag for doc_convert_record_activity is invalid. Received: " + tag);
          }
          case  LAYOUT_DOCCONVERTRECORDFILEITEM: {
            if("layout/doc_convert_record_file_item_0".equals(tag)) {
              dataBinding = new TalroTorRecordFileItemBindingImpl(component, view);
              break;
            }
            throw new IllegalArgumentException("The tag for doc_convert_record_file_item is invalid. Received: " + tag);
          }
          case  LAYOUT_DOCCONVERTRECORDPICITEM: {
            if("layout/doc_convert_record_pic_item_0".equals(tag)) {
              dataBinding = new TalroTorRecordPicItemBindingImpl(component, view);
              break;
            }
            throw new IllegalArgumentException("The tag for doc_convert_record_pic_item is invalid. Received: " + tag);
          }
          case  LAYOUT_DOCCONVERTRECORDTITLE: {
            if("layout/doc_convert_record_title_0".equals(tag)) {
              dataBinding = new TalroTorRecordTitleBindingImpl(component, view);
              break;
            }
            throw new IllegalArgumentException("The tag for doc_convert_record_title is invalid. Received: " + tag);
          }
          case  LAYOUT_DOCCONVERTRESULTACTIVITY: {
            if("layout/doc_convert_result_activity_0".equals(tag)) {
              dataBinding = new TalroTorResultActivityBindingImpl(component, view);
              break;
            }
            throw new IllegalArgumentException("The tag for doc_convert_result_activity is invalid. Received: " + tag);
          }
          case  LAYOUT_DOCCONVERTSELECTCATEGORYITEM: {
            if("layout/doc_convert_select_category_item_0".equals(tag)) {
              dataBinding = new TalroTorSelectCategoryItemBindingImpl(component, view);
              break;
            }
            throw new IllegalArgumentException("The tag for doc_convert_select_category_item is invalid. Received: " + tag);
          }
          case  LAYOUT_DOCCONVERTSELECTFILEACTIVITY: {
            if("layout/doc_convert_select_file_activity_0".equals(tag)) {
              dataBinding = new TalroTorSelectFileActivityBindingImpl(component, view);
              break;
            }
            throw new IllegalArgumentException("The tag for doc_convert_select_file_activity is invalid. Received: " + tag);
          }
          case  LAYOUT_DOCCONVERTSELECTFILEITEM: {
            if("layout/doc_convert_select_file_item_0".equals(tag)) {
              dataBinding = new TalroTorSelectFileItemBindingImpl(component, view);
              break;
            }
            throw new IllegalArgumentException("The tag for doc_convert_select_file_item is invalid. Received: " + tag);
          }
          case  LAYOUT_DOCEDITDOCUMENTFRAGMENT: {
            if("layout/doc_edit_document_fragment_0".equals(tag)) {
              dataBinding = new DocEditDocumentFragmentBindingImpl(component, view);
              break;
            }
            throw new IllegalArgumentException("The tag for doc_edit_document_fragment is invalid. Received: " + tag);
          }
          case  LAYOUT_DOCUMENTACTIVITY: {
            if("layout/document_activity_0".equals(tag)) {
              dataBinding = new DocumentActivityBindingImpl(component, view);
              break;
            }
            throw new IllegalArgumentException("The tag for document_activity is invalid. Received: " + tag);
          }
          case  LAYOUT_DOCUMENTCAPTUREITEM: {
            if("layout/document_capture_item_0".equals(tag)) {
              dataBinding = new DocumentCaptureItemBindingImpl(component, view);
              break;
            }
            throw new IllegalArgumentException("The tag for document_capture_item is invalid. Received: " + tag);
          }
          case  LAYOUT_DOCUMENTGRIDITEM: {
            if("layout/document_grid_item_0".equals(tag)) {
              dataBinding = new DocumentGridItemBindingImpl(component, view);
              break;
            }
            throw new IllegalArgumentException("The tag for document_grid_item is invalid. Received: " + tag);
          }
          case  LAYOUT_DOCUMENTPUZZLEITEM: {
            if("layout/document_puzzle_item_0".equals(tag)) {
              dataBinding = new DocumentPuzzleItemBindingImpl(component, view);
              break;
            }
            throw new IllegalArgumentException("The tag for document_puzzle_item is invalid. Received: " + tag);
          }
          case  LAYOUT_EGGACTIVITY: {
            if("layout/egg_activity_0".equals(tag)) {
              dataBinding = new EggActivityBindingImpl(component, view);
              break;
            }
            throw new IllegalArgumentException("The tag for egg_activity is invalid. Received: " + tag);
          }
          case  LAYOUT_EXCELOCRRECORDACTIVITY: {
            if("layout/excel_ocr_record_activity_0".equals(tag)) {
              dataBinding = new ExcelOcrRecordActivityBindingImpl(component, view);
              break;
            }
            throw new IllegalArgumentException("The tag for excel_ocr_record_activity is invalid. Received: " + tag);
          }
          case  LAYOUT_EXCELOCRRECORDFILEITEM: {
            if("layout/excel_ocr_record_file_item_0".equals(tag)) {
              dataBinding = new ExcelOcrRecordFileItemBindingImpl(component, view);
              break;
            }
            throw new IllegalArgumentException("The tag for excel_ocr_record_file_item is invalid. Received: " + tag);
          }
          case  LAYOUT_FREEVIPDIALOGINVITEDSUCCESSFUL: {
            if("layout/free_vip_dialog_invited_successful_0".equals(tag)) {
              dataBinding = new FreeVipDialogInvitedSuccessfulBindingImpl(component, view);
              break;
            }
            throw new IllegalArgumentException("The tag for free_vip_dialog_invited_successful is invalid. Received: " + tag);
          }
          case  LAYOUT_FREEVIPDIALOGRULE: {
            if("layout/free_vip_dialog_rule_0".equals(tag)) {
              dataBinding = new FreeVipDialogRuleBindingImpl(component, view);
              break;
            }
            throw new IllegalArgumentException("The tag for free_vip_dialog_rule is invalid. Received: " + tag);
          }
          case  LAYOUT_FREEVIPLAYOUTPRESENTFRIENDITEM: {
            if("layout/free_vip_layout_present_friend_item_0".equals(tag)) {
              dataBinding = new FreeVipLayoutPresentFriendItemBindingImpl(component, view);
              break;
            }
            throw new IllegalArgumentException("The tag for free_vip_layout_present_friend_item is invalid. Received: " + tag);
          }
          case  LAYOUT_FREEVIPLAYOUTRIGHTITEM: {
            if("layout/free_vip_layout_right_item_0".equals(tag)) {
              dataBinding = new FreeVipLayoutRightItemBindingImpl(component, view);
              break;
            }
            throw new IllegalArgumentException("The tag for free_vip_layout_right_item is invalid. Received: " + tag);
          }
          case  LAYOUT_FREEVIPPRESENTDIALOGRULE: {
            if("layout/free_vip_present_dialog_rule_0".equals(tag)) {
              dataBinding = new FreeVipPresentDialogRuleBindingImpl(component, view);
              break;
            }
            throw new IllegalArgumentException("The tag for free_vip_present_dialog_rule is invalid. Received: " + tag);
          }
          case  LAYOUT_FREEVIPRECORDLAYOUTFRIENDLISTITEM: {
            if("layout/free_vip_record_layout_friend_list_item_0".equals(tag)) {
              dataBinding = new FreeVipRecordLayoutFriendListItemBindingImpl(component, view);
              break;
            }
            throw new IllegalArgumentException("The tag for free_vip_record_layout_friend_list_item is invalid. Received: " + tag);
          }
          case  LAYOUT_IMGDIALOGWATERMARK: {
            if("layout/img_dialog_water_mark_0".equals(tag)) {
              dataBinding = new ImgDialogWaterMarkBindingImpl(component, view);
              break;
            }
            throw new IllegalArgumentException("The tag for img_dialog_water_mark is invalid. Received: " + tag);
          }
          case  LAYOUT_IMGEDITCOMMLAYOUT: {
            if("layout/img_edit_comm_layout_0".equals(tag)) {
              dataBinding = new ImgEditCommLayoutBindingImpl(component, view);
              break;
            }
            throw new IllegalArgumentException("The tag for img_edit_comm_layout is invalid. Received: " + tag);
          }
          case  LAYOUT_IMGEDITFILTERITEM: {
            if("layout/img_edit_filter_item_0".equals(tag)) {
              dataBinding = new ImgEditFilterItemBindingImpl(component, view);
              break;
            }
            throw new IllegalArgumentException("The tag for img_edit_filter_item is invalid. Received: " + tag);
          }
          case  LAYOUT_IMGEDITFILTERLISTVIEW: {
            if("layout/img_edit_filter_list_view_0".equals(tag)) {
              dataBinding = new ImgEditFilterListViewBindingImpl(component, view);
              break;
            }
            throw new IllegalArgumentException("The tag for img_edit_filter_list_view is invalid. Received: " + tag);
          }
          case  LAYOUT_IMGEDITMICROADJUSTVIEW: {
            if("layout/img_edit_micro_adjust_view_0".equals(tag)) {
              dataBinding = new ImgEditMicroAdjustViewBindingImpl(component, view);
              break;
            }
            throw new IllegalArgumentException("The tag for img_edit_micro_adjust_view is invalid. Received: " + tag);
          }
          case  LAYOUT_IMGFRAGMENTPAGEREDIT: {
            if("layout/img_fragment_pager_edit_0".equals(tag)) {
              dataBinding = new ImgFragmentPagerEditBindingImpl(component, view);
              break;
            }
            throw new IllegalArgumentException("The tag for img_fragment_pager_edit is invalid. Received: " + tag);
          }
          case  LAYOUT_IMGFRAGMENTPUZZLE: {
            if("layout/img_fragment_puzzle_0".equals(tag)) {
              dataBinding = new ImgFragmentPuzzleBindingImpl(component, view);
              break;
            }
            throw new IllegalArgumentException("The tag for img_fragment_puzzle is invalid. Received: " + tag);
          }
          case  LAYOUT_IMGPLUZZITEMLAYOUT: {
            if("layout/img_pluzz_item_layout_0".equals(tag)) {
              dataBinding = new ImgPluzzItemLayoutBindingImpl(component, view);
              break;
            }
            throw new IllegalArgumentException("The tag for img_pluzz_item_layout is invalid. Received: " + tag);
          }
          case  LAYOUT_IMGPLUZZLEITEMLAYOUT: {
            if("layout/img_pluzzle_item_layout_0".equals(tag)) {
              dataBinding = new ImgPluzzleItemLayoutBindingImpl(component, view);
              break;
            }
            throw new IllegalArgumentException("The tag for img_pluzzle_item_layout is invalid. Received: " + tag);
          }
          // Code 41, img_processing_activity, is built as GarriRioActivityBindingImpl. Here too
          // the tag string is the layout resource name and is not derived from the class name.
          case  LAYOUT_IMGPROCESSINGACTIVITY: {
            if("layout/img_processing_activity_0".equals(tag)) {
              dataBinding = new GarriRioActivityBindingImpl(component, view);
              break;
            }
            throw new IllegalArgumentException("The tag for img_processing_activity is invalid. Received: " + tag);
          }
          case  LAYOUT_LOGINACTIVITY: {
            if("layout/login_activity_0".equals(tag)) {
              dataBinding = new LoginActivityBindingImpl(component, view);
              break;
            }
            throw new IllegalArgumentException("The tag for login_activity is invalid. Received: " + tag);
          }
          case  LAYOUT_MINEACTIVITYABOUT: {
            if("layout/mine_activity_about_0".equals(tag)) {
              dataBinding = new MineActivityAboutBindingImpl(component, view);
              break;
            }
            throw new IllegalArgumentException("The tag for mine_activity_about is invalid. Received: " + tag);
          }
          case  LAYOUT_MINEACTIVITYFEEDBACK: {
            if("layout/mine_activity_feedback_0".equals(tag)) {
              dataBinding = new MineActivityFeedbackBindingImpl(component, view);
              break;
            }
            throw new IllegalArgumentException("The tag for mine_activity_feedback is invalid. Received: " + tag);
          }
          case  LAYOUT_MINEACTIVITYSETTING: {
            if("layout/mine_activity_setting_0".equals(tag)) {
              dataBinding = new MineActivitySettingBindingImpl(component, view);
              break;
            }
            throw new IllegalArgumentException("The tag for mine_activity_setting is invalid. Received: " + tag);
          }
          case  LAYOUT_MINECSFEEDBACK: {
            if("layout/mine_cs_feedback_0".equals(tag)) {
              dataBinding = new MineCsFeedbackBindingImpl(component, view);
              break;
            }
            throw new IllegalArgumentException("The tag for mine_cs_feedback is invalid. Received: " + tag);
          }
          case  LAYOUT_MINECSINVOICE: {
            if("layout/mine_cs_invoice_0".equals(tag)) {
              dataBinding = new MineCsInvoiceBindingImpl(component, view);
              break;
            }
            throw new IllegalArgumentException("The tag for mine_cs_invoice is invalid. Received: " + tag);
          }
          case  LAYOUT_MODEEDITFRAGMENT: {
            if("layout/mode_edit_fragment_0".equals(tag)) {
              dataBinding = new ModeEditFragmentBindingImpl(component, view);
              break;
            }
            throw new IllegalArgumentException("The tag for mode_edit_fragment is invalid. Received: " + tag);
          }
          case  LAYOUT_MODEPREVIEWFRAGMENT: {
            if("layout/mode_preview_fragment_0".equals(tag)) {
              dataBinding = new ModePreviewFragmentBindingImpl(component, view);
              break;
            }
            throw new IllegalArgumentException("The tag for mode_preview_fragment is invalid. Received: " + tag);
          }
          // Code 50 is the last one routed to group 0, since (50 - 1) / 50 = 0. Inserting a layout
          // earlier in the constant chain would push this layout to code 51. This case would then
          // sit in the wrong switch, and binding the layout would return null until the case moved
          // to group 1.
          case  LAYOUT_MODEPUZZLEFRAGMENT: {
            if("layout/mode_puzzle_fragment_0".equals(tag)) {
              dataBinding = new ModePuzzleFragmentBindingImpl(component, view);
              break;
            }
            throw new IllegalArgumentException("The tag for mode_puzzle_fragment is invalid. Received: " + tag);
          }
        }
        // Returning inside the group keeps the group 1 test from running. dataBinding is non-null
        // here for every code from 1 to 50, since each of those codes has a case above.
        return dataBinding;
      }
      // Group 1 covers LAYOUT_OCRACTIVITYPREVIEW (51) through LAYOUT_WELCOMEACTIVITY (93), 43
      // layouts in all.
      if(switchGroup == 1) {
        switch(localizedLayoutId) {
          // Code 51 is the first value for which (code - 1) / 50 equals 1. Its case must live in
          // this switch even though the constant directly follows LAYOUT_MODEPUZZLEFRAGMENT in the
          // chain.
          case  LAYOUT_OCRACTIVITYPREVIEW: {
            if("layout/ocr_activity_preview_0".equals(tag)) {
              dataBinding = new OcrActivityPreviewBindingImpl(component, view);
              break;
            }
            throw new IllegalArgumentException("The tag for ocr_activity_preview is invalid. Received: " + tag);
          }
          case  LAYOUT_OCRFRAGMENTPREVIEWPAGER: {
            if("layout/ocr_fragment_preview_pager_0".equals(tag)) {
              dataBinding = new OcrFragmentPreviewPagerBindingImpl(component, view);
              break;
            }
            throw new IllegalArgumentException("The tag for ocr_fragment_preview_pager is invalid. Received: " + tag);
          }
          case  LAYOUT_OCRRESULTACTIVITY: {
            if("layout/ocr_result_activity_0".equals(tag)) {
              dataBinding = new OcrResultActivityBindingImpl(component, view);
              break;
            }
            throw new IllegalArgumentException("The tag for ocr_result_activity is invalid. Received: " + tag);
          }
          case  LAYOUT_OCRRESULTFRAGMENT: {
            if("layout/ocr_result_fragment_0".equals(tag)) {
              dataBinding = new OcrResultFragmentBindingImpl(component, view);
              break;
            }
            throw new IllegalArgumentException("The tag for ocr_result_fragment is invalid. Received: " + tag);
          }
          case  LAYOUT_OCRRESULTFULLSCREENFRAGMENT: {
            if("layout/ocr_result_full_screen_fragment_0".equals(tag)) {
              dataBinding = new OcrResultFullScreenFragmentBindingImpl(component, view);
              break;
            }
            throw new IllegalArgumentException("The tag for ocr_result_full_screen_fragment is invalid. Received: " + tag);
          }
          case  LAYOUT_PDFACTIVITYPREVIEW: {
            if("layout/pdf_activity_preview_0".equals(tag)) {
              dataBinding = new PdfActivityPreviewBindingImpl(component, view);
              break;
            }
            throw new IllegalArgumentException("The tag for pdf_activity_preview is invalid. Received: " + tag);
          }
          case  LAYOUT_PDFCONVERTACTIVITY: {
            if("layout/pdf_convert_activity_0".equals(tag)) {
              dataBinding = new PdfConvertActivityBindingImpl(component, view);
              break;
            }
            throw new IllegalArgumentException("The tag for pdf_convert_activity is invalid. Received: " + tag);
          }
          case  LAYOUT_PDFEDITACTIVITY: {
            if("layout/pdf_edit_activity_0".equals(tag)) {
              dataBinding = new PdfEditActivityBindingImpl(component, view);
              break;
            }
            throw new IllegalArgumentException("The tag for pdf_edit_activity is invalid. Received: " + tag);
          }
          case  LAYOUT_PDFEDITITEMLAYOUT: {
            if("layout/pdf_edit_item_layout_0".equals(tag)) {
              dataBinding = new PdfEditItemLayoutBindingImpl(component, view);
              break;
            }
            throw new IllegalArgumentException("The tag for pdf_edit_item_layout is invalid. Received: " + tag);
          }
          case  LAYOUT_PDFEXTRACTACTIVITY: {
            if("layout/pdf_extract_activity_0".equals(tag)) {
              dataBinding = new PdfExtractActivityBindingImpl(component, view);
              break;
            }
            throw new IllegalArgumentException("The tag for pdf_extract_activity is invalid. Received: " + tag);
          }
          case  LAYOUT_PDFEXTRACTITEM: {
            if("layout/pdf_extract_item_0".equals(tag)) {
              dataBinding = new PdfExtractItemBindingImpl(component, view);
              break;
            }
            throw new IllegalArgumentException("The tag for pdf_extract_item is invalid. Received: " + tag);
          }
          case  LAYOUT_PDFPREVIEWITEMLAYOUT: {
            if("layout/pdf_preview_item_layout_0".equals(tag)) {
              dataBinding = new PdfPreviewItemLayoutBindingImpl(component, view);
              break;
            }
            throw new IllegalArgumentException("The tag for pdf_preview_item_layout is invalid. Received: " + tag);
          }
          case  LAYOUT_PDFSETTINGSACTIVITY: {
            if("layout/pdf_settings_activity_0".equals(tag)) {
              dataBinding = new PdfSettingsActivityBindingImpl(component, view);
              break;
            }
            throw new IllegalArgumentException("The tag for pdf_settings_activity is invalid. Received: " + tag);
          }
          case  LAYOUT_PROFILEACTIVITY: {
            if("layout/profile_activity_0".equals(tag)) {
              dataBinding = new ProfileActivityBindingImpl(component, view);
              break;
            }
            throw new IllegalArgumentException("The tag for profile_activity is invalid. Received: " + tag);
          }
          case  LAYOUT_PUZZLEACTIVITY: {
            if("layout/puzzle_activity_0".equals(tag)) {
              dataBinding = new PuzzleActivityBindingImpl(component, view);
              break;
            }
            throw new IllegalArgumentException("The tag for puzzle_activity is invalid. Received: " + tag);
          }
          case  LAYOUT_PUZZLEFRAGMENT: {
            if("layout/puzzle_fragment_0".equals(tag)) {
              dataBinding = new PuzzleFragmentBindingImpl(component, view);
              break;
            }
            throw new IllegalArgumentException("The tag for puzzle_fragment is invalid. Received: " + tag);
          }
          case  LAYOUT_PUZZLETEMPLATE: {
            if("layout/puzzle_template_0".equals(tag)) {
              dataBinding = new PuzzleTemplateBindingImpl(component, view);
              break;
            }
            throw new IllegalArgumentException("The tag for puzzle_template is invalid. Received: " + tag);
          }
          case  LAYOUT_SELECTSINGLEVIEW: {
            if("layout/select_single_view_0".equals(tag)) {
              dataBinding = new SelectSingleViewBindingImpl(component, view);
              break;
            }
            throw new IllegalArgumentException("The tag for select_single_view is invalid. Received: " + tag);
          }
          case  LAYOUT_SELECTSINGLEVIEWITEM: {
            if("layout/select_single_view_item_0".equals(tag)) {
              dataBinding = new SelectSingleViewItemBindingImpl(component, view);
              break;
            }
            throw new IllegalArgumentException("The tag for select_single_view_item is invalid. Received: " + tag);
          }
          case  LAYOUT_SLIDENAVIGATEITEM: {
            if("layout/slide_navigate_item_0".equals(tag)) {
              dataBinding = new SlideNavigateItemBindingImpl(component, view);
              break;
            }
            throw new IllegalArgumentException("The tag for slide_navigate_item is invalid. Received: " + tag);
          }
          case  LAYOUT_SLIDENAVIGATIONBAR: {
            if("layout/slide_navigation_bar_0".equals(tag)) {
              dataBinding = new SlideNavigationBarBindingImpl(component, view);
              break;
            }
            throw new IllegalArgumentException("The tag for slide_navigation_bar is invalid. Received: " + tag);
          }
          case  LAYOUT_SPLASHACTIVITY: {
            if("layout/splash_activity_0".equals(tag)) {
              dataBinding = new SplashActivityBindingImpl(component, view);
              break;
            }
            throw new IllegalArgumentException("The tag for splash_activity is invalid. Received: " + tag);
          }
          case  LAYOUT_STUDENTCERTIFICATEACTIVITY: {
            if("layout/student_certificate_activity_0".equals(tag)) {
              dataBinding = new StudentCertificateActivityBindingImpl(component, view);
              break;
            }
            throw new IllegalArgumentException("The tag for student_certificate_activity is invalid. Received: " + tag);
          }
          case  LAYOUT_STUDENTCERTIFICATECONTENT: {
            if("layout/student_certificate_content_0".equals(tag)) {
              dataBinding = new StudentCertificateContentBindingImpl(component, view);
              break;
            }
            throw new IllegalArgumentException("The tag for student_certificate_content is invalid. Received: " + tag);
          }
          case  LAYOUT_STUDENTCERTIFICATEPROFILE: {
            if("layout/student_certificate_profile_0".equals(tag)) {
              dataBinding = new StudentCertificateProfileBindingImpl(component, view);
              break;
            }
            throw new IllegalArgumentException("The tag for student_certificate_profile is invalid. Received: " + tag);
          }
          case  LAYOUT_STUDENTCERTIFICATEVERIFY: {
            if("layout/student_certificate_verify_0".equals(tag)) {
              dataBinding = new StudentCertificateVerifyBindingImpl(component, view);
              break;
            }
            throw new IllegalArgumentException("The tag for student_certificate_verify is invalid. Received: " + tag);
          }
          case  LAYOUT_STUDENTMAINACTIVITY: {
            if("layout/student_main_activity_0".equals(tag)) {
              dataBinding = new StudentMainActivityBindingImpl(component, view);
              break;
            }
            throw new IllegalArgumentException("The tag for student_main_activity is invalid. Received: " + tag);
          }
          case  LAYOUT_STUDENTMAINCONTENT: {
            if("layout/student_main_content_0".equals(tag)) {
              dataBinding = new StudentMainContentBindingImpl(component, view);
              break;
            }
            throw new IllegalArgumentException("The tag for student_main_content is invalid. Received: " + tag);
          }
          case  LAYOUT_TABFILEEXPLORERACTIVITY: {
            if("layout/tab_file_explorer_activity_0".equals(tag)) {
              dataBinding = new TabFileExplorerActivityBindingImpl(component, view);
              break;
            }
            throw new IllegalArgumentException("The tag for tab_file_explorer_activity is invalid. Received: " + tag);
          }
          case  LAYOUT_TABFILEEXPLORERLAYOUTPATHITEM: {
            if("layout/tab_file_explorer_layout_path_item_0".equals(tag)) {
              dataBinding = new TabFileExplorerLayoutPathItemBindingImpl(component, view);
              break;
            }
            throw new IllegalArgumentException("The tag for tab_file_explorer_layout_path_item is invalid. Received: " + tag);
          }
          case  LAYOUT_TABFILEFRAGMENT: {
            if("layout/tab_file_fragment_0".equals(tag)) {
              dataBinding = new TabFileFragmentBindingImpl(component, view);
              break;
            }
            throw new IllegalArgumentException("The tag for tab_file_fragment is invalid. Received: " + tag);
          }
          case  LAYOUT_TABFILELAYOUTFILECONTROLLER: {
            if("layout/tab_file_layout_file_controller_0".equals(tag)) {
              dataBinding = new TabFileLayoutFileControllerBindingImpl(component, view);
              break;
            }
            throw new IllegalArgumentException("The tag for tab_file_layout_file_controller is invalid. Received: " + tag);
          }
          case  LAYOUT_TABFILERECYCLEITEMFILEITEM: {
            if("layout/tab_file_recycle_item_file_item_0".equals(tag)) {
              dataBinding = new TabFileRecycleItemFileItemBindingImpl(component, view);
              break;
            }
            throw new IllegalArgumentException("The tag for tab_file_recycle_item_file_item is invalid. Received: " + tag);
          }
          case  LAYOUT_TABMINEFRAGMENT: {
            if("layout/tab_mine_fragment_0".equals(tag)) {
              dataBinding = new TabMineFragmentBindingImpl(component, view);
              break;
            }
            throw new IllegalArgumentException("The tag for tab_mine_fragment is invalid. Received: " + tag);
          }
          case  LAYOUT_TABTOOLFRAGMENT: {
            if("layout/tab_tool_fragment_0".equals(tag)) {
              dataBinding = new TabToolFragmentBindingImpl(component, view);
              break;
            }
            throw new IllegalArgumentException("The tag for tab_tool_fragment is invalid. Received: " + tag);
          }
          case  LAYOUT_TABTOOLITEM: {
            if("layout/tab_tool_item_0".equals(tag)) {
              dataBinding = new TabToolItemBindingImpl(component, view);
              break;
            }
            throw new IllegalArgumentException("The tag for tab_tool_item is invalid. Received: " + tag);
          }
          case  LAYOUT_TABTOOLITEMCHILD: {
            if("layout/tab_tool_item_child_0".equals(tag)) {
              dataBinding = new TabToolItemChildBindingImpl(component, view);
              break;
            }
            throw new IllegalArgumentException("The tag for tab_tool_item_child is invalid. Received: " + tag);
          }
          case  LAYOUT_TRANSLATEACTIVITY: {
            if("layout/translate_activity_0".equals(tag)) {
              dataBinding = new TranslateActivityBindingImpl(component, view);
              break;
            }
            throw new IllegalArgumentException("The tag for translate_activity is invalid. Received: " + tag);
          }
          case  LAYOUT_TRANSLATEFRAGMENT: {
            if("layout/translate_fragment_0".equals(tag)) {
              dataBinding = new TranslateFragmentBindingImpl(component, view);
              break;
            }
            throw new IllegalArgumentException("The tag for translate_fragment is invalid. Received: " + tag);
          }
          case  LAYOUT_VIPDIALOG: {
            if("layout/vip_dialog_0".equals(tag)) {
              dataBinding = new VipDialogBindingImpl(component, view);
              break;
            }
            throw new IllegalArgumentException("The tag for vip_dialog is invalid. Received: " + tag);
          }
          case  LAYOUT_VIPSERVICESDIALOG: {
            if("layout/vip_services_dialog_0".equals(tag)) {
              dataBinding = new VipServicesDialogBindingImpl(component, view);
              break;
            }
            throw new IllegalArgumentException("The tag for vip_services_dialog is invalid. Received: " + tag);
          }
          case  LAYOUT_VIPTRANSLATEDIALOG: {
            if("layout/vip_translate_dialog_0".equals(tag)) {
              dataBinding = new VipTranslateDialogBindingImpl(component, view);
              break;
            }
            throw new IllegalArgumentException("The tag for vip_translate_dialog is invalid. Received: " + tag);
          }
          // Code 93 is the highest local code and the last layout in every table of this class.
          case  LAYOUT_WELCOMEACTIVITY: {
            if("layout/welcome_activity_0".equals(tag)) {
              dataBinding = new WelcomeActivityBindingImpl(component, view);
              break;
            }
            // Reached when a view tagged for another layout arrives with
            // R.layout.welcome_activity. As in every case, the check is exact, so even a tag
            // naming this layout with another suffix fails.
            throw new IllegalArgumentException("The tag for welcome_activity is invalid. Received: " + tag);
          }
        }
        // As in group 0, every code from 51 to 93 has a case, so the binding returned here is
        // non-null whenever the code is in that range.
        return dataBinding;
      }
    }
    // With the current tables this is reached only when layoutId has no entry in layoutIdCodes. No
    // tag is read on this path.
    return null;
  }

  /**
   * Variant for a binding that spans several root views. It returns null for a null or empty
   * array. For a registered layout it throws RuntimeException when the first view has no tag.
   * Otherwise it returns null for every layout id, so no layout in this class is bound through the
   * array form.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // The null and empty checks come first so that views[0] below is never read from an empty
    // array.
    if(views == null || views.length == 0) {
      return null;
    }
    // The same 0-means-unregistered rule as in the single-view method applies. Only registered
    // layouts have their first view's tag checked.
    int localizedLayoutId = layoutIdCodes.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is inspected; the other views in the array are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Every path that gets past the checks ends here, whatever the layout id.
    return null;
  }

  /**
   * Resolves a root-view tag to the R.layout id it is registered under, the inverse of the tag
   * check in getDataBinder. The result can be passed straight back as getDataBinder's layoutId.
   * For example, "layout/vip_dialog_0" yields R.layout.vip_dialog, while "layout/vip_dialog_1" or
   * any unknown string yields 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 before the map is touched. HashMap.get never sees a null key, and
    // calling with null does not force LayoutTagMap to be initialized.
    if (tag == null) {
      return 0;
    }
    // This is the only access to LayoutTagMap in this file, so the first call with a non-null tag
    // also builds its 93-entry table.
    Integer tmpVal = LayoutTagMap.layoutTagIds.get(tag);
    // The Integer is checked for null before unboxing. Unboxing a missing entry directly would
    // throw NullPointerException instead of returning 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a binding variable id into its name. Ids 0 to 14 are defined, and any other id, negative
   * or larger, gets null from SparseArray.get. For example, 11 yields "viewModel" and 15 yields
   * null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // The first call here initializes BrIdNameMap and fills its 15 entries before the lookup runs.
    return BrIdNameMap.brIdNames.get(localId);
  }

  /**
   * Local codes start at 1 so that 0 stays free to mean not registered. That is the value
   * SparseIntArray.get returns for an absent key, and the value the > 0 test in both getDataBinder
   * methods rejects.
   */
  private static final int LAYOUT_ARCHIVEACTIONITEM = 1;

  /**
   * Each later code is the previous one plus 1, giving the consecutive codes 1 to 93 in
   * declaration order. Each stays a compile-time constant, which lets the switches use them as
   * case labels. Changing any initializer to a non-constant expression would stop the switches
   * from compiling.
   */
  private static final int LAYOUT_ARCHIVEACTIVITY = 1 + LAYOUT_ARCHIVEACTIONITEM;

  private static final int LAYOUT_ARCHIVEFRAGMENT = 1 + LAYOUT_ARCHIVEACTIVITY;

  private static final int LAYOUT_CAMERASCANFRAGMENT = 1 + LAYOUT_ARCHIVEFRAGMENT;

  private static final int LAYOUT_DEVELOPACTIVITY = 1 + LAYOUT_CAMERASCANFRAGMENT;

  private static final int LAYOUT_DIALOGHOMEFUNCINTRODUCTION = 1 + LAYOUT_DEVELOPACTIVITY;

  private static final int LAYOUT_DOCCONVERTALLFILEACTIVITY = 1 + LAYOUT_DIALOGHOMEFUNCINTRODUCTION;

  private static final int LAYOUT_DOCCONVERTALLFILEITEM = 1 + LAYOUT_DOCCONVERTALLFILEACTIVITY;

  private static final int LAYOUT_DOCCONVERTHUMANDLGVIEW = 1 + LAYOUT_DOCCONVERTALLFILEITEM;

  private static final int LAYOUT_DOCCONVERTRECORDACTIVITY = 1 + LAYOUT_DOCCONVERTHUMANDLGVIEW;

  private static final int LAYOUT_DOCCONVERTRECORDFILEITEM = 1 + LAYOUT_DOCCONVERTRECORDACTIVITY;

  private static final int LAYOUT_DOCCONVERTRECORDPICITEM = 1 + LAYOUT_DOCCONVERTRECORDFILEITEM;

  private static final int LAYOUT_DOCCONVERTRECORDTITLE = 1 + LAYOUT_DOCCONVERTRECORDPICITEM;

  private static final int LAYOUT_DOCCONVERTRESULTACTIVITY = 1 + LAYOUT_DOCCONVERTRECORDTITLE;

  private static final int LAYOUT_DOCCONVERTSELECTCATEGORYITEM = 1 + LAYOUT_DOCCONVERTRESULTACTIVITY;

  private static final int LAYOUT_DOCCONVERTSELECTFILEACTIVITY = 1 + LAYOUT_DOCCONVERTSELECTCATEGORYITEM;

  private static final int LAYOUT_DOCCONVERTSELECTFILEITEM = 1 + LAYOUT_DOCCONVERTSELECTFILEACTIVITY;

  private static final int LAYOUT_DOCEDITDOCUMENTFRAGMENT = 1 + LAYOUT_DOCCONVERTSELECTFILEITEM;

  private static final int LAYOUT_DOCUMENTACTIVITY = 1 + LAYOUT_DOCEDITDOCUMENTFRAGMENT;

  private static final int LAYOUT_DOCUMENTCAPTUREITEM = 1 + LAYOUT_DOCUMENTACTIVITY;

  private static final int LAYOUT_DOCUMENTGRIDITEM = 1 + LAYOUT_DOCUMENTCAPTUREITEM;

  private static final int LAYOUT_DOCUMENTPUZZLEITEM = 1 + LAYOUT_DOCUMENTGRIDITEM;

  private static final int LAYOUT_EGGACTIVITY = 1 + LAYOUT_DOCUMENTPUZZLEITEM;

  private static final int LAYOUT_EXCELOCRRECORDACTIVITY = 1 + LAYOUT_EGGACTIVITY;

  private static final int LAYOUT_EXCELOCRRECORDFILEITEM = 1 + LAYOUT_EXCELOCRRECORDACTIVITY;

  private static final int LAYOUT_FREEVIPDIALOGINVITEDSUCCESSFUL = 1 + LAYOUT_EXCELOCRRECORDFILEITEM;

  private static final int LAYOUT_FREEVIPDIALOGRULE = 1 + LAYOUT_FREEVIPDIALOGINVITEDSUCCESSFUL;

  private static final int LAYOUT_FREEVIPLAYOUTPRESENTFRIENDITEM = 1 + LAYOUT_FREEVIPDIALOGRULE;

  private static final int LAYOUT_FREEVIPLAYOUTRIGHTITEM = 1 + LAYOUT_FREEVIPLAYOUTPRESENTFRIENDITEM;

  private static final int LAYOUT_FREEVIPPRESENTDIALOGRULE = 1 + LAYOUT_FREEVIPLAYOUTRIGHTITEM;

  private static final int LAYOUT_FREEVIPRECORDLAYOUTFRIENDLISTITEM = 1 + LAYOUT_FREEVIPPRESENTDIALOGRULE;

  private static final int LAYOUT_IMGDIALOGWATERMARK = 1 + LAYOUT_FREEVIPRECORDLAYOUTFRIENDLISTITEM;

  private static final int LAYOUT_IMGEDITCOMMLAYOUT = 1 + LAYOUT_IMGDIALOGWATERMARK;

  private static final int LAYOUT_IMGEDITFILTERITEM = 1 + LAYOUT_IMGEDITCOMMLAYOUT;

  private static final int LAYOUT_IMGEDITFILTERLISTVIEW = 1 + LAYOUT_IMGEDITFILTERITEM;

  private static final int LAYOUT_IMGEDITMICROADJUSTVIEW = 1 + LAYOUT_IMGEDITFILTERLISTVIEW;

  private static final int LAYOUT_IMGFRAGMENTPAGEREDIT = 1 + LAYOUT_IMGEDITMICROADJUSTVIEW;

  private static final int LAYOUT_IMGFRAGMENTPUZZLE = 1 + LAYOUT_IMGFRAGMENTPAGEREDIT;

  private static final int LAYOUT_IMGPLUZZITEMLAYOUT = 1 + LAYOUT_IMGFRAGMENTPUZZLE;

  private static final int LAYOUT_IMGPLUZZLEITEMLAYOUT = 1 + LAYOUT_IMGPLUZZITEMLAYOUT;

  private static final int LAYOUT_IMGPROCESSINGACTIVITY = 1 + LAYOUT_IMGPLUZZLEITEMLAYOUT;

  private static final int LAYOUT_LOGINACTIVITY = 1 + LAYOUT_IMGPROCESSINGACTIVITY;

  private static final int LAYOUT_MINEACTIVITYABOUT = 1 + LAYOUT_LOGINACTIVITY;

  private static final int LAYOUT_MINEACTIVITYFEEDBACK = 1 + LAYOUT_MINEACTIVITYABOUT;

  private static final int LAYOUT_MINEACTIVITYSETTING = 1 + LAYOUT_MINEACTIVITYFEEDBACK;

  private static final int LAYOUT_MINECSFEEDBACK = 1 + LAYOUT_MINEACTIVITYSETTING;

  private static final int LAYOUT_MINECSINVOICE = 1 + LAYOUT_MINECSFEEDBACK;

  private static final int LAYOUT_MODEEDITFRAGMENT = 1 + LAYOUT_MINECSINVOICE;

  private static final int LAYOUT_MODEPREVIEWFRAGMENT = 1 + LAYOUT_MODEEDITFRAGMENT;

  /**
   * Evaluates to 50, the highest code that (code - 1) / 50 sends to group 0. The constants from
   * here on belong to group 1.
   */
  private static final int LAYOUT_MODEPUZZLEFRAGMENT = 1 + LAYOUT_MODEPREVIEWFRAGMENT;

  /**
   * Evaluates to 51 and opens group 1. Inserting a new constant anywhere above shifts this and
   * every later code by one, and pushes LAYOUT_MODEPUZZLEFRAGMENT into group 1 as well.
   */
  private static final int LAYOUT_OCRACTIVITYPREVIEW = 1 + LAYOUT_MODEPUZZLEFRAGMENT;

  private static final int LAYOUT_OCRFRAGMENTPREVIEWPAGER = 1 + LAYOUT_OCRACTIVITYPREVIEW;

  private static final int LAYOUT_OCRRESULTACTIVITY = 1 + LAYOUT_OCRFRAGMENTPREVIEWPAGER;

  private static final int LAYOUT_OCRRESULTFRAGMENT = 1 + LAYOUT_OCRRESULTACTIVITY;

  private static final int LAYOUT_OCRRESULTFULLSCREENFRAGMENT = 1 + LAYOUT_OCRRESULTFRAGMENT;

  private static final int LAYOUT_PDFACTIVITYPREVIEW = 1 + LAYOUT_OCRRESULTFULLSCREENFRAGMENT;

  private static final int LAYOUT_PDFCONVERTACTIVITY = 1 + LAYOUT_PDFACTIVITYPREVIEW;

  private static final int LAYOUT_PDFEDITACTIVITY = 1 + LAYOUT_PDFCONVERTACTIVITY;

  private static final int LAYOUT_PDFEDITITEMLAYOUT = 1 + LAYOUT_PDFEDITACTIVITY;

  private static final int LAYOUT_PDFEXTRACTACTIVITY = 1 + LAYOUT_PDFEDITITEMLAYOUT;

  private static final int LAYOUT_PDFEXTRACTITEM = 1 + LAYOUT_PDFEXTRACTACTIVITY;

  private static final int LAYOUT_PDFPREVIEWITEMLAYOUT = 1 + LAYOUT_PDFEXTRACTITEM;

  private static final int LAYOUT_PDFSETTINGSACTIVITY = 1 + LAYOUT_PDFPREVIEWITEMLAYOUT;

  private static final int LAYOUT_PROFILEACTIVITY = 1 + LAYOUT_PDFSETTINGSACTIVITY;

  private static final int LAYOUT_PUZZLEACTIVITY = 1 + LAYOUT_PROFILEACTIVITY;

  private static final int LAYOUT_PUZZLEFRAGMENT = 1 + LAYOUT_PUZZLEACTIVITY;

  private static final int LAYOUT_PUZZLETEMPLATE = 1 + LAYOUT_PUZZLEFRAGMENT;

  private static final int LAYOUT_SELECTSINGLEVIEW = 1 + LAYOUT_PUZZLETEMPLATE;

  private static final int LAYOUT_SELECTSINGLEVIEWITEM = 1 + LAYOUT_SELECTSINGLEVIEW;

  private static final int LAYOUT_SLIDENAVIGATEITEM = 1 + LAYOUT_SELECTSINGLEVIEWITEM;

  private static final int LAYOUT_SLIDENAVIGATIONBAR = 1 + LAYOUT_SLIDENAVIGATEITEM;

  private static final int LAYOUT_SPLASHACTIVITY = 1 + LAYOUT_SLIDENAVIGATIONBAR;

  private static final int LAYOUT_STUDENTCERTIFICATEACTIVITY = 1 + LAYOUT_SPLASHACTIVITY;

  private static final int LAYOUT_STUDENTCERTIFICATECONTENT = 1 + LAYOUT_STUDENTCERTIFICATEACTIVITY;

  private static final int LAYOUT_STUDENTCERTIFICATEPROFILE = 1 + LAYOUT_STUDENTCERTIFICATECONTENT;

  private static final int LAYOUT_STUDENTCERTIFICATEVERIFY = 1 + LAYOUT_STUDENTCERTIFICATEPROFILE;

  private static final int LAYOUT_STUDENTMAINACTIVITY = 1 + LAYOUT_STUDENTCERTIFICATEVERIFY;

  private static final int LAYOUT_STUDENTMAINCONTENT = 1 + LAYOUT_STUDENTMAINACTIVITY;

  private static final int LAYOUT_TABFILEEXPLORERACTIVITY = 1 + LAYOUT_STUDENTMAINCONTENT;

  private static final int LAYOUT_TABFILEEXPLORERLAYOUTPATHITEM = 1 + LAYOUT_TABFILEEXPLORERACTIVITY;

  private static final int LAYOUT_TABFILEFRAGMENT = 1 + LAYOUT_TABFILEEXPLORERLAYOUTPATHITEM;

  private static final int LAYOUT_TABFILELAYOUTFILECONTROLLER = 1 + LAYOUT_TABFILEFRAGMENT;

  private static final int LAYOUT_TABFILERECYCLEITEMFILEITEM = 1 + LAYOUT_TABFILELAYOUTFILECONTROLLER;

  private static final int LAYOUT_TABMINEFRAGMENT = 1 + LAYOUT_TABFILERECYCLEITEMFILEITEM;

  private static final int LAYOUT_TABTOOLFRAGMENT = 1 + LAYOUT_TABMINEFRAGMENT;

  private static final int LAYOUT_TABTOOLITEM = 1 + LAYOUT_TABTOOLFRAGMENT;

  private static final int LAYOUT_TABTOOLITEMCHILD = 1 + LAYOUT_TABTOOLITEM;

  private static final int LAYOUT_TRANSLATEACTIVITY = 1 + LAYOUT_TABTOOLITEMCHILD;

  private static final int LAYOUT_TRANSLATEFRAGMENT = 1 + LAYOUT_TRANSLATEACTIVITY;

  private static final int LAYOUT_VIPDIALOG = 1 + LAYOUT_TRANSLATEFRAGMENT;

  private static final int LAYOUT_VIPSERVICESDIALOG = 1 + LAYOUT_VIPDIALOG;

  private static final int LAYOUT_VIPTRANSLATEDIALOG = 1 + LAYOUT_VIPSERVICESDIALOG;

  /**
   * Evaluates to 93, matching the 93 entries of LayoutTagMap and layoutIdCodes and the initial
   * capacities given to both.
   */
  private static final int LAYOUT_WELCOMEACTIVITY = 1 + LAYOUT_VIPTRANSLATEDIALOG;

  /**
   * Maps each R.layout id to its local code and is read on every getDataBinder call.
   * SparseIntArray keeps keys sorted and finds them by binary search, so a lookup among 93 keys
   * takes at most seven comparisons. A capacity of 93 fits every entry below without the backing
   * arrays growing.
   */
  public static final SparseIntArray layoutIdCodes = new SparseIntArray(93);

  static {
    // Static blocks run in textual order after the field initializers above them, so layoutIdCodes
    // already exists here. The LAYOUT_ values are inlined constants, so their position in the file
    // has no effect on these puts.
    layoutIdCodes.put(R.layout.archive_action_item, LAYOUT_ARCHIVEACTIONITEM);
    layoutIdCodes.put(R.layout.archive_activity, LAYOUT_ARCHIVEACTIVITY);
    layoutIdCodes.put(R.layout.archive_fragment, LAYOUT_ARCHIVEFRAGMENT);
    layoutIdCodes.put(R.layout.camera_scan_fragment, LAYOUT_CAMERASCANFRAGMENT);
    layoutIdCodes.put(R.layout.develop_activity, LAYOUT_DEVELOPACTIVITY);
    layoutIdCodes.put(R.layout.dialog_home_func_introduction, LAYOUT_DIALOGHOMEFUNCINTRODUCTION);
    // The doc_convert layouts map to codes 7 to 17 here, and getDataBinder builds TalroTor binding
    // classes for those codes.
    layoutIdCodes.put(R.layout.doc_convert_all_file_activity, LAYOUT_DOCCONVERTALLFILEACTIVITY);
    layoutIdCodes.put(R.layout.doc_convert_all_file_item, LAYOUT_DOCCONVERTALLFILEITEM);
    layoutIdCodes.put(R.layout.doc_convert_human_dlg_view, LAYOUT_DOCCONVERTHUMANDLGVIEW);
    layoutIdCodes.put(R.layout.doc_convert_record_activity, LAYOUT_DOCCONVERTRECORDACTIVITY);
    layoutIdCodes.put(R.layout.doc_convert_record_file_item, LAYOUT_DOCCONVERTRECORDFILEITEM);
    layoutIdCodes.put(R.layout.doc_convert_record_pic_item, LAYOUT_DOCCONVERTRECORDPICITEM);
    layoutIdCodes.put(R.layout.doc_convert_record_title, LAYOUT_DOCCONVERTRECORDTITLE);
    layoutIdCodes.put(R.layout.doc_convert_result_activity, LAYOUT_DOCCONVERTRESULTACTIVITY);
    layoutIdCodes.put(R.layout.doc_convert_select_category_item, LAYOUT_DOCCONVERTSELECTCATEGORYITEM);
    layoutIdCodes.put(R.layout.doc_convert_select_file_activity, LAYOUT_DOCCONVERTSELECTFILEACTIVITY);
    layoutIdCodes.put(R.layout.doc_convert_select_file_item, LAYOUT_DOCCONVERTSELECTFILEITEM);
    layoutIdCodes.put(R.layout.doc_edit_document_fragment, LAYOUT_DOCEDITDOCUMENTFRAGMENT);
    layoutIdCodes.put(R.layout.document_activity, LAYOUT_DOCUMENTACTIVITY);
    layoutIdCodes.put(R.layout.document_capture_item, LAYOUT_DOCUMENTCAPTUREITEM);
    layoutIdCodes.put(R.layout.document_grid_item, LAYOUT_DOCUMENTGRIDITEM);
    layoutIdCodes.put(R.layout.document_puzzle_item, LAYOUT_DOCUMENTPUZZLEITEM);
    layoutIdCodes.put(R.layout.egg_activity, LAYOUT_EGGACTIVITY);
    layoutIdCodes.put(R.layout.excel_ocr_record_activity, LAYOUT_EXCELOCRRECORDACTIVITY);
    layoutIdCodes.put(R.layout.excel_ocr_record_file_item, LAYOUT_EXCELOCRRECORDFILEITEM);
    layoutIdCodes.put(R.layout.free_vip_dialog_invited_successful, LAYOUT_FREEVIPDIALOGINVITEDSUCCESSFUL);
    layoutIdCodes.put(R.layout.free_vip_dialog_rule, LAYOUT_FREEVIPDIALOGRULE);
    layoutIdCodes.put(R.layout.free_vip_layout_present_friend_item, LAYOUT_FREEVIPLAYOUTPRESENTFRIENDITEM);
    layoutIdCodes.put(R.layout.free_vip_layout_right_item, LAYOUT_FREEVIPLAYOUTRIGHTITEM);
    layoutIdCodes.put(R.layout.free_vip_present_dialog_rule, LAYOUT_FREEVIPPRESENTDIALOGRULE);
    layoutIdCodes.put(R.layout.free_vip_record_layout_friend_list_item, LAYOUT_FREEVIPRECORDLAYOUTFRIENDLISTITEM);
    layoutIdCodes.put(R.layout.img_dialog_water_mark, LAYOUT_IMGDIALOGWATERMARK);
    layoutIdCodes.put(R.layout.img_edit_comm_layout, LAYOUT_IMGEDITCOMMLAYOUT);
    layoutIdCodes.put(R.layout.img_edit_filter_item, LAYOUT_IMGEDITFILTERITEM);
    layoutIdCodes.put(R.layout.img_edit_filter_list_view, LAYOUT_IMGEDITFILTERLISTVIEW);
    layoutIdCodes.put(R.layout.img_edit_micro_adjust_view, LAYOUT_IMGEDITMICROADJUSTVIEW);
    layoutIdCodes.put(R.layout.img_fragment_pager_edit, LAYOUT_IMGFRAGMENTPAGEREDIT);
    layoutIdCodes.put(R.layout.img_fragment_puzzle, LAYOUT_IMGFRAGMENTPUZZLE);
    layoutIdCodes.put(R.layout.img_pluzz_item_layout, LAYOUT_IMGPLUZZITEMLAYOUT);
    layoutIdCodes.put(R.layout.img_pluzzle_item_layout, LAYOUT_IMGPLUZZLEITEMLAYOUT);
    // R.layout.img_processing_activity maps to code 41, whose case builds
    // GarriRioActivityBindingImpl.
    layoutIdCodes.put(R.layout.img_processing_activity, LAYOUT_IMGPROCESSINGACTIVITY);
    layoutIdCodes.put(R.layout.login_activity, LAYOUT_LOGINACTIVITY);
    layoutIdCodes.put(R.layout.mine_activity_about, LAYOUT_MINEACTIVITYABOUT);
    layoutIdCodes.put(R.layout.mine_activity_feedback, LAYOUT_MINEACTIVITYFEEDBACK);
    layoutIdCodes.put(R.layout.mine_activity_setting, LAYOUT_MINEACTIVITYSETTING);
    layoutIdCodes.put(R.layout.mine_cs_feedback, LAYOUT_MINECSFEEDBACK);
    layoutIdCodes.put(R.layout.mine_cs_invoice, LAYOUT_MINECSINVOICE);
    layoutIdCodes.put(R.layout.mode_edit_fragment, LAYOUT_MODEEDITFRAGMENT);
    layoutIdCodes.put(R.layout.mode_preview_fragment, LAYOUT_MODEPREVIEWFRAGMENT);
    layoutIdCodes.put(R.layout.mode_puzzle_fragment, LAYOUT_MODEPUZZLEFRAGMENT);
    // R.layout.ocr_activity_preview maps to code 51, the first entry that getDataBinder routes to
    // its second switch.
    layoutIdCodes.put(R.layout.ocr_activity_preview, LAYOUT_OCRACTIVITYPREVIEW);
    layoutIdCodes.put(R.layout.ocr_fragment_preview_pager, LAYOUT_OCRFRAGMENTPREVIEWPAGER);
    layoutIdCodes.put(R.layout.ocr_result_activity, LAYOUT_OCRRESULTACTIVITY);
    layoutIdCodes.put(R.layout.ocr_result_fragment, LAYOUT_OCRRESULTFRAGMENT);
    layoutIdCodes.put(R.layout.ocr_result_full_screen_fragment, LAYOUT_OCRRESULTFULLSCREENFRAGMENT);
    layoutIdCodes.put(R.layout.pdf_activity_preview, LAYOUT_PDFACTIVITYPREVIEW);
    layoutIdCodes.put(R.layout.pdf_convert_activity, LAYOUT_PDFCONVERTACTIVITY);
    layoutIdCodes.put(R.layout.pdf_edit_activity, LAYOUT_PDFEDITACTIVITY);
    layoutIdCodes.put(R.layout.pdf_edit_item_layout, LAYOUT_PDFEDITITEMLAYOUT);
    layoutIdCodes.put(R.layout.pdf_extract_activity, LAYOUT_PDFEXTRACTACTIVITY);
    layoutIdCodes.put(R.layout.pdf_extract_item, LAYOUT_PDFEXTRACTITEM);
    layoutIdCodes.put(R.layout.pdf_preview_item_layout, LAYOUT_PDFPREVIEWITEMLAYOUT);
    layoutIdCodes.put(R.layout.pdf_settings_activity, LAYOUT_PDFSETTINGSACTIVITY);
    layoutIdCodes.put(R.layout.profile_activity, LAYOUT_PROFILEACTIVITY);
    layoutIdCodes.put(R.layout.puzzle_activity, LAYOUT_PUZZLEACTIVITY);
    layoutIdCodes.put(R.layout.puzzle_fragment, LAYOUT_PUZZLEFRAGMENT);
    layoutIdCodes.put(R.layout.puzzle_template, LAYOUT_PUZZLETEMPLATE);
    layoutIdCodes.put(R.layout.select_single_view, LAYOUT_SELECTSINGLEVIEW);
    layoutIdCodes.put(R.layout.select_single_view_item, LAYOUT_SELECTSINGLEVIEWITEM);
    layoutIdCodes.put(R.layout.slide_navigate_item, LAYOUT_SLIDENAVIGATEITEM);
    layoutIdCodes.put(R.layout.slide_navigation_bar, LAYOUT_SLIDENAVIGATIONBAR);
    layoutIdCodes.put(R.layout.splash_activity, LAYOUT_SPLASHACTIVITY);
    layoutIdCodes.put(R.layout.student_certificate_activity, LAYOUT_STUDENTCERTIFICATEACTIVITY);
    layoutIdCodes.put(R.layout.student_certificate_content, LAYOUT_STUDENTCERTIFICATECONTENT);
    layoutIdCodes.put(R.layout.student_certificate_profile, LAYOUT_STUDENTCERTIFICATEPROFILE);
    layoutIdCodes.put(R.layout.student_certificate_verify, LAYOUT_STUDENTCERTIFICATEVERIFY);
    layoutIdCodes.put(R.layout.student_main_activity, LAYOUT_STUDENTMAINACTIVITY);
    layoutIdCodes.put(R.layout.student_main_content, LAYOUT_STUDENTMAINCONTENT);
    layoutIdCodes.put(R.layout.tab_file_explorer_activity, LAYOUT_TABFILEEXPLORERACTIVITY);
    layoutIdCodes.put(R.layout.tab_file_explorer_layout_path_item, LAYOUT_TABFILEEXPLORERLAYOUTPATHITEM);
    layoutIdCodes.put(R.layout.tab_file_fragment, LAYOUT_TABFILEFRAGMENT);
    layoutIdCodes.put(R.layout.tab_file_layout_file_controller, LAYOUT_TABFILELAYOUTFILECONTROLLER);
    layoutIdCodes.put(R.layout.tab_file_recycle_item_file_item, LAYOUT_TABFILERECYCLEITEMFILEITEM);
    layoutIdCodes.put(R.layout.tab_mine_fragment, LAYOUT_TABMINEFRAGMENT);
    layoutIdCodes.put(R.layout.tab_tool_fragment, LAYOUT_TABTOOLFRAGMENT);
    layoutIdCodes.put(R.layout.tab_tool_item, LAYOUT_TABTOOLITEM);
    layoutIdCodes.put(R.layout.tab_tool_item_child, LAYOUT_TABTOOLITEMCHILD);
    layoutIdCodes.put(R.layout.translate_activity, LAYOUT_TRANSLATEACTIVITY);
    layoutIdCodes.put(R.layout.translate_fragment, LAYOUT_TRANSLATEFRAGMENT);
    layoutIdCodes.put(R.layout.vip_dialog, LAYOUT_VIPDIALOG);
    layoutIdCodes.put(R.layout.vip_services_dialog, LAYOUT_VIPSERVICESDIALOG);
    layoutIdCodes.put(R.layout.vip_translate_dialog, LAYOUT_VIPTRANSLATEDIALOG);
    // Last entry, code 93. A layout added to this class needs an entry here as well as in
    // LayoutTagMap, or getDataBinder returns null for it.
    layoutIdCodes.put(R.layout.welcome_activity, LAYOUT_WELCOMEACTIVITY);
  }
}
