#!/usr/bin/env bash
# Called by pom.xml in generate-sources, with the build directory. Maven puts no AAR on a class
# path, so this unpacks each AAR that the build copied: its classes go into the build's classes
# (the test AARs' into the test classes) and its res/ goes to Debian's aapt, which makes R for
# this app and for each AAR's package, and the resource apk that Robolectric reads.
set -euo pipefail
out=$1
res=() packages=()
for aar in "$out"/aars/*.aar "$out"/test-aars/*.aar; do
    dir=${aar%.aar}
    rm -rf "$dir"
    unzip -q "$aar" -d "$dir"
    case $aar in
        "$out"/test-aars/*) unzip -q -o "$dir/classes.jar" -d "$out/test-classes"; continue;;
    esac
    unzip -q -o "$dir/classes.jar" -d "$out/classes"
    [ -d "$dir/res" ] && res+=(-S "$dir/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
done
mkdir -p "$out/generated-sources/r"
aapt package -f -m --auto-add-overlay \
    -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
    --extra-packages "$(IFS=:; echo "${packages[*]}")" \
    -I /usr/share/android-framework-res/framework-res.apk \
    -J "$out/generated-sources/r" -F "$out/resources.ap_"
