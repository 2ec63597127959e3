package profile

/** Body-type labels of the account info that the app server sends ("body_type"). */
enum class PainAreaLabel {
    slim, mid_sized, full_figured, extended_size
}
