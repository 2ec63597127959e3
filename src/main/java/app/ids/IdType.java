package app.ids;

// 定义 ID 类型的枚举
public enum IdType {
    GAID, // Google Advertising ID
    UUID, // Universally Unique Identifier
    IDFA, // Identifier for Advertisers
    IDFV, // Identifier for Vendors
    NULL
}
