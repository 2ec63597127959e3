package app.ids;

// 定义初始化状态的枚举
public enum InitStatus {
    NOT_ERR,  // 未发生错误
    NOT_INIT, // 未初始化
    NOT_GOT,  // 未获取 ID
    INIT_ERR  // 初始化错误
}
