/*
 * Turns an Android layout resource id and the root view inflated from it into the matching
 * ViewDataBinding object for the data binding library. A static table first converts each of 78
 * R.layout ids into a dense case number from 1 to 78. getDataBinder then switches on that number,
 * checks the root view's tag against one expected "layout/<name>_0" string, and constructs the
 * binding class chosen for that case with the given component and view. An unknown layout id
 * yields null, while a known id with a missing or mismatched tag throws. The multi-view overload
 * only validates a tag and never builds a binding, and collectDependencies returns mapper
 * instances from two other modules.
 */
package com.zennolia.projectx;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zennolia.projectx.ih.R;

import java.util.ArrayList;
import java.util.List;

import app.databinding.ToolbarNavHostBindingImpl;
import app.databinding.StartupActivityBindingImpl;
import app.databinding.DeviceTypeItemBindingImpl;
import app.databinding.AddDeviceItemBinding2;
import app.databinding.HeadLightPreviewBinding2;
import app.databinding.HeadLightPreviewBinding3;
import app.databinding.HomeItemBindingImpl;
import app.databinding.DeviceRowBinding;
import app.databinding.MenuListItemBinding;
import app.databinding.PresetItemBinding;
import app.databinding.RockLightEditModeItemBindingImpl;
import app.databinding.AdapterRockLightGalleryItemBindingImpl;
import app.databinding.RockLightPreviewBinding2;
import app.databinding.AdapterSelectDeviceItemBinding;
import app.databinding.SelectIconItemBindingImpl;
import app.databinding.DeviceItemBindingImpl;
import app.databinding.SelectVehicleItemBindingImpl;
import app.databinding.VehicleItemBinding;
import app.databinding.DialogAddDeviceNoticeBindingImpl;
import app.databinding.OccupiedKeypadBindingImpl;
import app.databinding.ItemTitleContentBinding;
import app.databinding.DialogCustom2ButtonBindingImpl;
import app.databinding.DialogResetKeypadBinding;
import app.databinding.DialogDeleteEvdeDorCheckBindingImpl;
import app.databinding.ResetKeypadBindingImpl;
import app.databinding.ToastMessageBinding;
import app.databinding.DialogPreviewDownloadBinding;
import app.databinding.ShareCodeDialogBindingImpl;
import app.databinding.DialogSynchronizationBindingImpl;
import app.databinding.FragmentAddDeviceBindingImpl;
import app.databinding.AddDeviceSearchFragmentBinding;
import app.databinding.FragmentAddSwitchBoxesBindingImpl;
import app.databinding.BackLightColorBindingImpl;
import app.databinding.FragmentEditFunctionBindingImpl;
import app.databinding.EvdeDorBinding;
import app.databinding.EvdeDorControllerBinding;
import app.databinding.EvdeDorControllerBinding2;
import app.databinding.HeadLightFragmentBindingImpl;
import app.databinding.HeadLightFullScreenBinding2;
import app.databinding.FragmentHeadLightPhotoGalleryBindingImpl;
import app.databinding.HeadLightPreviewBindingImpl;
import app.databinding.FragmentHeadLightVideoGalleryBindingImpl;
import app.databinding.FragmentHeadLightVideoPlayerBindingImpl;
import app.databinding.HomeFragmentBinding2;
import app.databinding.FragmentHomeSettingBindingImpl;
import app.databinding.LoginBindingImpl;
import app.databinding.LowVoltageBinding;
import app.databinding.MenuButtonNumberBinding;
import app.databinding.MenuDimmerForKeypadBinding;
import app.databinding.MenuEngineOffTimeoutBinding;
import app.databinding.MenuFragmentBindingImpl;
import app.databinding.MenuLowVoltageBinding2;
import app.databinding.FragmentMenuSavePresetBinding;
import app.databinding.MenuSelectPresetBindingImpl;
import app.databinding.FragmentMenuShareCodeBindingImpl;
import app.databinding.EvdeDorOverCProtectionBinding;
import app.databinding.RockLightEditBinding;
import app.databinding.RockLightCamBinding;
import app.databinding.RockLightColorBindingImpl;
import app.databinding.RockLightFullScreenBinding;
import app.databinding.RockLightBinding;
import app.databinding.PhotoGalleryBinding;
import app.databinding.RockLightPreviewBinding;
import app.databinding.RockLightPrismCycleBinding;
import app.databinding.RockLightScanBindingImpl;
import app.databinding.FragmentRockLightSettingMenuBinding;
import app.databinding.RockLightVideoGalleryBindingImpl;
import app.databinding.FragmentRockLightVideoPlayerBindingImpl;
import app.databinding.SelectChannelBinding;
import app.databinding.SelectDeviceBinding;
import app.databinding.SelectIconBinding;
import app.databinding.SelectKeypadBindingImpl;
import app.databinding.VehicleDeviceListBinding;
import app.databinding.TriggerDeviceBinding;
import app.databinding.VehicleProfileBinding;
import app.databinding.EvdeDorBindingImpl;
import app.databinding.VirtualKeypadBinding;
import app.databinding.VirtualKeypadBinding2;

/**
 * Holds no instance state. Every instance answers from the same static layoutIdMap, so which
 * instance the data binding library holds makes no difference to the results.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Maps each R.layout value to its case number in getDataBinder. SparseIntArray keeps its int
   * keys sorted and finds them by binary search, so no boxed Integer keys are needed. The 78 is
   * only an initial capacity; it equals the number of entries put below, so the table never has to
   * grow. get returns 0 for an absent key, which is why case numbers start at 1 rather than 0.
   */
  public static final SparseIntArray layoutIdMap = new SparseIntArray(78);

  static {
    // Runs once at class initialization, so the table is complete before any getDataBinder call
    // can read it. The numbers run from 1 to 78 in the alphabetical order of the layout names.
    // Each number must have a matching case in the switch; a number without one falls through the
    // switch and returns null instead of a binding. If the same R.layout key were put twice, the
    // later put would replace the earlier number.
    layoutIdMap.put(R.layout.activity_main, 1);
    layoutIdMap.put(R.layout.activity_startup, 2);
    layoutIdMap.put(R.layout.adapter_add_device_item, 3);
    layoutIdMap.put(R.layout.adapter_add_device_search_item, 4);
    layoutIdMap.put(R.layout.adapter_head_light_gallery_item, 5);
    layoutIdMap.put(R.layout.adapter_head_light_preview_item, 6);
    layoutIdMap.put(R.layout.adapter_home_banner_item, 7);
    layoutIdMap.put(R.layout.adapter_home_device_item, 8);
    layoutIdMap.put(R.layout.adapter_menu_list_item, 9);
    layoutIdMap.put(R.layout.adapter_menu_select_preset_item, 10);
    layoutIdMap.put(R.layout.adapter_rock_light_edit_mode_item, 11);
    layoutIdMap.put(R.layout.adapter_rock_light_gallery_item, 12);
    layoutIdMap.put(R.layout.adapter_rock_light_preview_item, 13);
    layoutIdMap.put(R.layout.adapter_select_device_item, 14);
    layoutIdMap.put(R.layout.adapter_select_icon, 15);
    layoutIdMap.put(R.layout.adapter_select_keypad_item, 16);
    layoutIdMap.put(R.layout.adapter_select_vehicle_item, 17);
    layoutIdMap.put(R.layout.adapter_vehicle_search_list, 18);
    layoutIdMap.put(R.layout.dialog_add_device_notice, 19);
    layoutIdMap.put(R.layout.dialog_add_ghost_box_occupied, 20);
    layoutIdMap.put(R.layout.dialog_custom_1_button, 21);
    layoutIdMap.put(R.layout.dialog_custom_2_button, 22);
    layoutIdMap.put(R.layout.dialog_delete_device_check, 23);
    layoutIdMap.put(R.layout.dialog_delete_ghost_box_check, 24);
    layoutIdMap.put(R.layout.dialog_device_occupied, 25);
    layoutIdMap.put(R.layout.dialog_notice, 26);
    layoutIdMap.put(R.layout.dialog_preview_download, 27);
    layoutIdMap.put(R.layout.dialog_share_code, 28);
    layoutIdMap.put(R.layout.dialog_synchronization, 29);
    layoutIdMap.put(R.layout.fragment_add_device, 30);
    layoutIdMap.put(R.layout.fragment_add_device_search, 31);
    layoutIdMap.put(R.layout.fragment_add_switch_boxes, 32);
    layoutIdMap.put(R.layout.fragment_back_light_color, 33);
    layoutIdMap.put(R.layout.fragment_edit_function, 34);
    // The ghost box variants are numbered in the string order of their names, so 10 comes before
    // 12 and 12 before 8: case 35 is 10, case 36 is 12 and case 37 is 8. The virtual keypad
    // variants in cases 76 to 78 follow the same pattern.
    layoutIdMap.put(R.layout.fragment_ghost_box_10, 35);
    layoutIdMap.put(R.layout.fragment_ghost_box_12, 36);
    layoutIdMap.put(R.layout.fragment_ghost_box_8, 37);
    layoutIdMap.put(R.layout.fragment_head_light, 38);
    layoutIdMap.put(R.layout.fragment_head_light_full_screen, 39);
    layoutIdMap.put(R.layout.fragment_head_light_photo_gallery, 40);
    layoutIdMap.put(R.layout.fragment_head_light_preview, 41);
    layoutIdMap.put(R.layout.fragment_head_light_video_gallery, 42);
    layoutIdMap.put(R.layout.fragment_head_light_video_player, 43);
    layoutIdMap.put(R.layout.fragment_home, 44);
    layoutIdMap.put(R.layout.fragment_home_setting, 45);
    layoutIdMap.put(R.layout.fragment_login, 46);
    layoutIdMap.put(R.layout.fragment_low_voltage, 47);
    layoutIdMap.put(R.layout.fragment_menu_button_number, 48);
    layoutIdMap.put(R.layout.fragment_menu_dimmer_for_keypad, 49);
    layoutIdMap.put(R.layout.fragment_menu_engine_off_timeout, 50);
    layoutIdMap.put(R.layout.fragment_menu_list, 51);
    layoutIdMap.put(R.layout.fragment_menu_low_voltage, 52);
    layoutIdMap.put(R.layout.fragment_menu_save_preset, 53);
    layoutIdMap.put(R.layout.fragment_menu_select_preset, 54);
    layoutIdMap.put(R.layout.fragment_menu_share_code, 55);
    layoutIdMap.put(R.layout.fragment_over_c_protection, 56);
    layoutIdMap.put(R.layout.fragment_rock_light, 57);
    layoutIdMap.put(R.layout.fragment_rock_light_cam, 58);
    layoutIdMap.put(R.layout.fragment_rock_light_color, 59);
    layoutIdMap.put(R.layout.fragment_rock_light_full_screen, 60);
    layoutIdMap.put(R.layout.fragment_rock_light_light, 61);
    layoutIdMap.put(R.layout.fragment_rock_light_photo_gallery, 62);
    layoutIdMap.put(R.layout.fragment_rock_light_preview, 63);
    layoutIdMap.put(R.layout.fragment_rock_light_prism_cycle, 64);
    layoutIdMap.put(R.layout.fragment_rock_light_scan, 65);
    layoutIdMap.put(R.layout.fragment_rock_light_setting_menu, 66);
    layoutIdMap.put(R.layout.fragment_rock_light_video_gallery, 67);
    layoutIdMap.put(R.layout.fragment_rock_light_video_player, 68);
    layoutIdMap.put(R.layout.fragment_select_channel, 69);
    layoutIdMap.put(R.layout.fragment_select_device, 70);
    layoutIdMap.put(R.layout.fragment_select_icon, 71);
    layoutIdMap.put(R.layout.fragment_select_keypad, 72);
    layoutIdMap.put(R.layout.fragment_select_vehicle, 73);
    layoutIdMap.put(R.layout.fragment_trigger_device, 74);
    layoutIdMap.put(R.layout.fragment_vehicle_profile, 75);
    // These are the last three entries. A new layout would take the next free number, 79, and
    // would need its own case 79 in the switch.
    layoutIdMap.put(R.layout.fragment_virtual_keypad_10, 76);
    layoutIdMap.put(R.layout.fragment_virtual_keypad_12, 77);
    layoutIdMap.put(R.layout.fragment_virtual_keypad_8, 78);
  }

  /**
   * Builds the binding for a single root view. It returns a new binding when layoutId is in the
   * table and the view's tag equals that case's string, and null when layoutId is absent.
   * Otherwise it throws. For example, R.layout.fragment_home looks up 44; the tag must then be
   * "layout/fragment_home_0", and a new HomeFragmentBinding2 is returned. Each call constructs a
   * new object, and nothing is cached between calls.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // An absent key reads as 0. Layout ids from other modules, or ids never put into the table,
    // skip the whole block and reach the null return at the end.
    int localizedLayoutId = layoutIdMap.get(layoutId);
    // The tag is read only inside this branch. For an unknown layout, a view without a tag, or
    // even a null view, is never dereferenced. For a known layout, a null view throws
    // NullPointerException at getTag.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout whose view has no tag at all is rejected with a plain RuntimeException
      // before any case is chosen. This is separate from the IllegalArgumentException thrown when
      // a tag is present but differs from the expected one.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // There is no default branch, because each number from 1 to 78 in the table has a case. Each
      // case accepts exactly one tag, compared with String.equals. A tag of a non-String type
      // never matches, and neither does a String with another suffix such as
      // "layout/activity_main_1". Either one reaches that case's throw.
      switch(localizedLayoutId) {
        case  1: {
          // The literal is on the left of equals, so the comparison cannot throw. tag is already
          // known to be non-null at this point.
          if ("layout/activity_main_0".equals(tag)) {
            // Every constructor receives the same bindingComponent and root view that were passed
            // in. The class returned depends only on the case number, never on what the view
            // contains.
            return new ToolbarNavHostBindingImpl(bindingComponent, view);
          }
          // The message concatenates tag, so the string form of whatever the view actually carried
          // appears in the exception next to the layout name that was expected.
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  2: {
          if ("layout/activity_startup_0".equals(tag)) {
            return new StartupActivityBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_startup is invalid. Received: " + tag);
        }
        // The class names do not follow the layout names. adapter_add_device_item builds
        // DeviceTypeItemBindingImpl, while the search item in case 4 builds AddDeviceItemBinding2.
        // When changing a mapping, find it by case number rather than by class name.
        case  3: {
          if ("layout/adapter_add_device_item_0".equals(tag)) {
            return new DeviceTypeItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for adapter_add_device_item is invalid. Received: " + tag);
        }
        case  4: {
          if ("layout/adapter_add_device_search_item_0".equals(tag)) {
            return new AddDeviceItemBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for adapter_add_device_search_item is invalid. Received: " + tag);
        }
        // Three different classes share the HeadLightPreview stem. The gallery item here builds
        // HeadLightPreviewBinding2, the preview item in case 6 builds HeadLightPreviewBinding3,
        // and fragment_head_light_preview in case 41 builds HeadLightPreviewBindingImpl.
        case  5: {
          if ("layout/adapter_head_light_gallery_item_0".equals(tag)) {
            return new HeadLightPreviewBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for adapter_head_light_gallery_item is invalid. Received: " + tag);
        }
        case  6: {
          if ("layout/adapter_head_light_preview_item_0".equals(tag)) {
            return new HeadLightPreviewBinding3(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for adapter_head_light_preview_item is invalid. Received: " + tag);
        }
        case  7: {
          if ("layout/adapter_home_banner_item_0".equals(tag)) {
            return new HomeItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for adapter_home_banner_item is invalid. Received: " + tag);
        }
        case  8: {
          if ("layout/adapter_home_device_item_0".equals(tag)) {
            return new DeviceRowBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for adapter_home_device_item is invalid. Received: " + tag);
        }
        case  9: {
          if ("layout/adapter_menu_list_item_0".equals(tag)) {
            return new MenuListItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for adapter_menu_list_item is invalid. Received: " + tag);
        }
        case  10: {
          if ("layout/adapter_menu_select_preset_item_0".equals(tag)) {
            return new PresetItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for adapter_menu_select_preset_item is invalid. Received: " + tag);
        }
        case  11: {
          if ("layout/adapter_rock_light_edit_mode_item_0".equals(tag)) {
            return new RockLightEditModeItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for adapter_rock_light_edit_mode_item is invalid. Received: " + tag);
        }
        case  12: {
          if ("layout/adapter_rock_light_gallery_item_0".equals(tag)) {
            return new AdapterRockLightGalleryItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for adapter_rock_light_gallery_item is invalid. Received: " + tag);
        }
        // adapter_rock_light_preview_item builds RockLightPreviewBinding2, while
        // fragment_rock_light_preview in case 63 builds RockLightPreviewBinding. The suffix is the
        // only difference between the two classes.
        case  13: {
          if ("layout/adapter_rock_light_preview_item_0".equals(tag)) {
            return new RockLightPreviewBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for adapter_rock_light_preview_item is invalid. Received: " + tag);
        }
        case  14: {
          if ("layout/adapter_select_device_item_0".equals(tag)) {
            return new AdapterSelectDeviceItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for adapter_select_device_item is invalid. Received: " + tag);
        }
        case  15: {
          if ("layout/adapter_select_icon_0".equals(tag)) {
            return new SelectIconItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for adapter_select_icon is invalid. Received: " + tag);
        }
        // adapter_select_keypad_item builds DeviceItemBindingImpl; its class name does not mention
        // a keypad.
        case  16: {
          if ("layout/adapter_select_keypad_item_0".equals(tag)) {
            return new DeviceItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for adapter_select_keypad_item is invalid. Received: " + tag);
        }
        case  17: {
          if ("layout/adapter_select_vehicle_item_0".equals(tag)) {
            return new SelectVehicleItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for adapter_select_vehicle_item is invalid. Received: " + tag);
        }
        case  18: {
          if ("layout/adapter_vehicle_search_list_0".equals(tag)) {
            return new VehicleItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for adapter_vehicle_search_list is invalid. Received: " + tag);
        }
        case  19: {
          if ("layout/dialog_add_device_notice_0".equals(tag)) {
            return new DialogAddDeviceNoticeBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_add_device_notice is invalid. Received: " + tag);
        }
        case  20: {
          if ("layout/dialog_add_ghost_box_occupied_0".equals(tag)) {
            return new OccupiedKeypadBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_add_ghost_box_occupied is invalid. Received: " + tag);
        }
        // The one-button dialog builds ItemTitleContentBinding, while the two-button dialog in
        // case 22 builds DialogCustom2ButtonBindingImpl. The two similar dialogs therefore use
        // unrelated class names.
        case  21: {
          if ("layout/dialog_custom_1_button_0".equals(tag)) {
            return new ItemTitleContentBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_custom_1_button is invalid. Received: " + tag);
        }
        case  22: {
          if ("layout/dialog_custom_2_button_0".equals(tag)) {
            return new DialogCustom2ButtonBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_custom_2_button is invalid. Received: " + tag);
        }
        // dialog_delete_device_check builds DialogResetKeypadBinding, and dialog_device_occupied
        // in case 25 builds ResetKeypadBindingImpl. These are two distinct classes despite their
        // similar names.
        case  23: {
          if ("layout/dialog_delete_device_check_0".equals(tag)) {
            return new DialogResetKeypadBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_delete_device_check is invalid. Received: " + tag);
        }
        case  24: {
          if ("layout/dialog_delete_ghost_box_check_0".equals(tag)) {
            return new DialogDeleteEvdeDorCheckBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_delete_ghost_box_check is invalid. Received: " + tag);
        }
        case  25: {
          if ("layout/dialog_device_occupied_0".equals(tag)) {
            return new ResetKeypadBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_device_occupied is invalid. Received: " + tag);
        }
        // dialog_notice builds ToastMessageBinding, so that class serves this dialog layout in
        // this table.
        case  26: {
          if ("layout/dialog_notice_0".equals(tag)) {
            return new ToastMessageBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_notice is invalid. Received: " + tag);
        }
        case  27: {
          if ("layout/dialog_preview_download_0".equals(tag)) {
            return new DialogPreviewDownloadBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_preview_download is invalid. Received: " + tag);
        }
        case  28: {
          if ("layout/dialog_share_code_0".equals(tag)) {
            return new ShareCodeDialogBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_share_code is invalid. Received: " + tag);
        }
        case  29: {
          if ("layout/dialog_synchronization_0".equals(tag)) {
            return new DialogSynchronizationBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_synchronization is invalid. Received: " + tag);
        }
        // Cases 30 to 34 cover the add device, switch box, back light and edit function fragments.
        // Each is a one-to-one pairing with its own class.
        case  30: {
          if ("layout/fragment_add_device_0".equals(tag)) {
            return new FragmentAddDeviceBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_add_device is invalid. Received: " + tag);
        }
        case  31: {
          if ("layout/fragment_add_device_search_0".equals(tag)) {
            return new AddDeviceSearchFragmentBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_add_device_search is invalid. Received: " + tag);
        }
        case  32: {
          if ("layout/fragment_add_switch_boxes_0".equals(tag)) {
            return new FragmentAddSwitchBoxesBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_add_switch_boxes is invalid. Received: " + tag);
        }
        case  33: {
          if ("layout/fragment_back_light_color_0".equals(tag)) {
            return new BackLightColorBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_back_light_color is invalid. Received: " + tag);
        }
        case  34: {
          if ("layout/fragment_edit_function_0".equals(tag)) {
            return new FragmentEditFunctionBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_edit_function is invalid. Received: " + tag);
        }
        // The three ghost box layouts map to EvdeDorBinding, EvdeDorControllerBinding and
        // EvdeDorControllerBinding2 in the order 10, 12, 8. The numbers in the class names do not
        // follow the layout suffixes.
        case  35: {
          if ("layout/fragment_ghost_box_10_0".equals(tag)) {
            return new EvdeDorBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_ghost_box_10 is invalid. Received: " + tag);
        }
        case  36: {
          if ("layout/fragment_ghost_box_12_0".equals(tag)) {
            return new EvdeDorControllerBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_ghost_box_12 is invalid. Received: " + tag);
        }
        case  37: {
          if ("layout/fragment_ghost_box_8_0".equals(tag)) {
            return new EvdeDorControllerBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_ghost_box_8 is invalid. Received: " + tag);
        }
        // The head light fragments occupy cases 38 to 43, and each of the six pairs with a
        // distinct binding class.
        case  38: {
          if ("layout/fragment_head_light_0".equals(tag)) {
            return new HeadLightFragmentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_head_light is invalid. Received: " + tag);
        }
        case  39: {
          if ("layout/fragment_head_light_full_screen_0".equals(tag)) {
            return new HeadLightFullScreenBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_head_light_full_screen is invalid. Received: " + tag);
        }
        case  40: {
          if ("layout/fragment_head_light_photo_gallery_0".equals(tag)) {
            return new FragmentHeadLightPhotoGalleryBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_head_light_photo_gallery is invalid. Received: " + tag);
        }
        case  41: {
          if ("layout/fragment_head_light_preview_0".equals(tag)) {
            return new HeadLightPreviewBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_head_light_preview is invalid. Received: " + tag);
        }
        case  42: {
          if ("layout/fragment_head_light_video_gallery_0".equals(tag)) {
            return new FragmentHeadLightVideoGalleryBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_head_light_video_gallery is invalid. Received: " + tag);
        }
        case  43: {
          if ("layout/fragment_head_light_video_player_0".equals(tag)) {
            return new FragmentHeadLightVideoPlayerBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_head_light_video_player is invalid. Received: " + tag);
        }
        case  44: {
          if ("layout/fragment_home_0".equals(tag)) {
            return new HomeFragmentBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  45: {
          if ("layout/fragment_home_setting_0".equals(tag)) {
            return new FragmentHomeSettingBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home_setting is invalid. Received: " + tag);
        }
        case  46: {
          if ("layout/fragment_login_0".equals(tag)) {
            return new LoginBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_login is invalid. Received: " + tag);
        }
        // fragment_low_voltage builds LowVoltageBinding, and fragment_menu_low_voltage in case 52
        // builds MenuLowVoltageBinding2. The two low voltage screens never share a class.
        case  47: {
          if ("layout/fragment_low_voltage_0".equals(tag)) {
            return new LowVoltageBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_low_voltage is invalid. Received: " + tag);
        }
        case  48: {
          if ("layout/fragment_menu_button_number_0".equals(tag)) {
            return new MenuButtonNumberBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_menu_button_number is invalid. Received: " + tag);
        }
        case  49: {
          if ("layout/fragment_menu_dimmer_for_keypad_0".equals(tag)) {
            return new MenuDimmerForKeypadBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_menu_dimmer_for_keypad is invalid. Received: " + tag);
        }
        case  50: {
          if ("layout/fragment_menu_engine_off_timeout_0".equals(tag)) {
            return new MenuEngineOffTimeoutBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_menu_engine_off_timeout is invalid. Received: " + tag);
        }
        case  51: {
          if ("layout/fragment_menu_list_0".equals(tag)) {
            return new MenuFragmentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_menu_list is invalid. Received: " + tag);
        }
        case  52: {
          if ("layout/fragment_menu_low_voltage_0".equals(tag)) {
            return new MenuLowVoltageBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_menu_low_voltage is invalid. Received: " + tag);
        }
        case  53: {
          if ("layout/fragment_menu_save_preset_0".equals(tag)) {
            return new FragmentMenuSavePresetBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_menu_save_preset is invalid. Received: " + tag);
        }
        case  54: {
          if ("layout/fragment_menu_select_preset_0".equals(tag)) {
            return new MenuSelectPresetBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_menu_select_preset is invalid. Received: " + tag);
        }
        case  55: {
          if ("layout/fragment_menu_share_code_0".equals(tag)) {
            return new FragmentMenuShareCodeBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_menu_share_code is invalid. Received: " + tag);
        }
        // fragment_over_c_protection builds EvdeDorOverCProtectionBinding, which shares its name
        // stem with the ghost box classes in cases 35 to 37.
        case  56: {
          if ("layout/fragment_over_c_protection_0".equals(tag)) {
            return new EvdeDorOverCProtectionBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_over_c_protection is invalid. Received: " + tag);
        }
        // fragment_rock_light builds RockLightEditBinding, while fragment_rock_light_light in case
        // 61 builds RockLightBinding. Check the case number, not the class name, before editing
        // either one.
        case  57: {
          if ("layout/fragment_rock_light_0".equals(tag)) {
            return new RockLightEditBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_rock_light is invalid. Received: " + tag);
        }
        case  58: {
          if ("layout/fragment_rock_light_cam_0".equals(tag)) {
            return new RockLightCamBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_rock_light_cam is invalid. Received: " + tag);
        }
        case  59: {
          if ("layout/fragment_rock_light_color_0".equals(tag)) {
            return new RockLightColorBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_rock_light_color is invalid. Received: " + tag);
        }
        case  60: {
          if ("layout/fragment_rock_light_full_screen_0".equals(tag)) {
            return new RockLightFullScreenBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_rock_light_full_screen is invalid. Received: " + tag);
        }
        case  61: {
          if ("layout/fragment_rock_light_light_0".equals(tag)) {
            return new RockLightBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_rock_light_light is invalid. Received: " + tag);
        }
        case  62: {
          if ("layout/fragment_rock_light_photo_gallery_0".equals(tag)) {
            return new PhotoGalleryBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_rock_light_photo_gallery is invalid. Received: " + tag);
        }
        case  63: {
          if ("layout/fragment_rock_light_preview_0".equals(tag)) {
            return new RockLightPreviewBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_rock_light_preview is invalid. Received: " + tag);
        }
        case  64: {
          if ("layout/fragment_rock_light_prism_cycle_0".equals(tag)) {
            return new RockLightPrismCycleBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_rock_light_prism_cycle is invalid. Received: " + tag);
        }
        case  65: {
          if ("layout/fragment_rock_light_scan_0".equals(tag)) {
            return new RockLightScanBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_rock_light_scan is invalid. Received: " + tag);
        }
        case  66: {
          if ("layout/fragment_rock_light_setting_menu_0".equals(tag)) {
            return new FragmentRockLightSettingMenuBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_rock_light_setting_menu is invalid. Received: " + tag);
        }
        case  67: {
          if ("layout/fragment_rock_light_video_gallery_0".equals(tag)) {
            return new RockLightVideoGalleryBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_rock_light_video_gallery is invalid. Received: " + tag);
        }
        case  68: {
          if ("layout/fragment_rock_light_video_player_0".equals(tag)) {
            return new FragmentRockLightVideoPlayerBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_rock_light_video_player is invalid. Received: " + tag);
        }
        // The select screens occupy cases 69 to 72 and pair with SelectChannelBinding,
        // SelectDeviceBinding, SelectIconBinding and SelectKeypadBindingImpl in that order.
        // SelectIconBinding is distinct from SelectIconItemBindingImpl in case 15.
        case  69: {
          if ("layout/fragment_select_channel_0".equals(tag)) {
            return new SelectChannelBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_select_channel is invalid. Received: " + tag);
        }
        case  70: {
          if ("layout/fragment_select_device_0".equals(tag)) {
            return new SelectDeviceBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_select_device is invalid. Received: " + tag);
        }
        case  71: {
          if ("layout/fragment_select_icon_0".equals(tag)) {
            return new SelectIconBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_select_icon is invalid. Received: " + tag);
        }
        case  72: {
          if ("layout/fragment_select_keypad_0".equals(tag)) {
            return new SelectKeypadBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_select_keypad is invalid. Received: " + tag);
        }
        // fragment_select_vehicle builds VehicleDeviceListBinding, not a class named after vehicle
        // selection. The item class SelectVehicleItemBindingImpl belongs to case 17.
        case  73: {
          if ("layout/fragment_select_vehicle_0".equals(tag)) {
            return new VehicleDeviceListBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_select_vehicle is invalid. Received: " + tag);
        }
        case  74: {
          if ("layout/fragment_trigger_device_0".equals(tag)) {
            return new TriggerDeviceBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_trigger_device is invalid. Received: " + tag);
        }
        case  75: {
          if ("layout/fragment_vehicle_profile_0".equals(tag)) {
            return new VehicleProfileBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_vehicle_profile is invalid. Received: " + tag);
        }
        // fragment_virtual_keypad_10 builds EvdeDorBindingImpl, which is a different class from
        // EvdeDorBinding used for fragment_ghost_box_10 in case 35. The 12 and 8 keypad variants
        // build VirtualKeypadBinding and VirtualKeypadBinding2.
        case  76: {
          if ("layout/fragment_virtual_keypad_10_0".equals(tag)) {
            return new EvdeDorBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_virtual_keypad_10 is invalid. Received: " + tag);
        }
        case  77: {
          if ("layout/fragment_virtual_keypad_12_0".equals(tag)) {
            return new VirtualKeypadBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_virtual_keypad_12 is invalid. Received: " + tag);
        }
        // This is the highest case and matches the highest number put into the table. A tag
        // mismatch on this last layout throws just like every earlier case.
        case  78: {
          if ("layout/fragment_virtual_keypad_8_0".equals(tag)) {
            return new VirtualKeypadBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_virtual_keypad_8 is invalid. Received: " + tag);
        }
      }
    }
    // Reached for any layout id absent from the table, where the lookup gave 0. It would also be
    // reached by a table number that has no case. Null means this mapper does not own the layout.
    // The exceptions above mean the layout is known but the view does not match it.
    return null;
  }

  /**
   * Overload for a binding whose layout has several root views. It returns null on every path that
   * does not throw: an empty array, an unknown id, or a known id whose first view is tagged. It
   * throws RuntimeException for a known id whose first view has no tag, and a null views array
   * throws NullPointerException at the length check.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // The empty check comes before the lookup, so views[0] below can never be out of range. A
    // zero-length array returns null even for a known layout id, without reading any tag.
    if(views.length == 0) {
      return null;
    }
    // Same lookup as in the single-view overload. A result of 0 again means the id is not in this
    // table.
    int localizedLayoutId = layoutIdMap.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read. Elements after index 0 are never accessed by this
      // method.
      final Object tag = views[0].getTag();
      // Keeps the same precondition as the single-view path, that a known layout's root must be
      // tagged, even though no binding is constructed afterwards.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // No layout of this module binds from multiple root views.
    return null;
  }

  /**
   * Returns the mappers for layouts this table does not contain. For those layout ids, both
   * getDataBinder overloads here return null, and the data binding library can resolve them
   * through the mappers listed here.
   */
  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // The capacity of 2 matches the two add calls below. A new list and new mapper instances are
    // built on every call, so a caller that modifies the returned list does not affect later
    // calls.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    // The base adapters mapper is referenced by its fully qualified name because its simple name,
    // DataBinderMapperImpl, is the same as this class's name. It is added first, so it sits at
    // index 0.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // The com.wp.core mapper has the same simple name again and is therefore fully qualified too.
    // It sits at index 1, after the base adapters mapper.
    result.add(new com.wp.core.DataBinderMapperImpl());
    return result;
  }
}
