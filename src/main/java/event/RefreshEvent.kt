package event

class RefreshEvent(val index: Int = 0)
