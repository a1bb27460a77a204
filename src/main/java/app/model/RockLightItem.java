package app.model;

/**
 * Item variable of the rock light edit-mode row binding (adapter_rock_light_edit_mode_item). The
 * build this comes from kept no members of it; the binding only stores it.
 */
public class RockLightItem {
}
