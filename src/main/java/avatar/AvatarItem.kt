package avatar

/** One avatar choice as AppHelpers.showAvatar draws it: selected or not. */
data class AvatarItem(val isSelected: Boolean)
