#!/bin/sh
# builds .fix-a5.xml: pom.xml less the excludes of area-5 files
cd /work/main
grep -v -E 'exclude name="(com/normelia/module/appjunkclean/permission/PermissionActivity|com/normelia/module/junkui/JunkCleanActivity|com/normelia/module/junkui/fragment/|com/normelia/module/junkui/recyclerview/|ease/scan4/CacheScanner|ease/animation/LottieLoopPresenter|ease/apkscan/AppListBuilder|ease/appscan/AppScanner|com/normelia/notification/NotificationCoreServices|ease/notify/NotificationHelper|ease/receiver/BatteryRegistrar|ease/receiver/SystemEventReceiver|com/normelia/notification/NotificationBroadcastReceiver)' pom.xml > .fix-a5.xml
